/*
 * Shows an auto-scrolling image banner whose slides open a detail page. onViewCreated sets up the
 * Banner widget with an indicator, the adapter and a click listener; onStart either requests
 * banner data or, when some is already held, rebinds the held lists. The request callback parses
 * the response into bannerData and fills bannerImage and bannerTitle in the same order, so index n
 * of each list refers to the same item. The adapter reads images and titles by position, and a
 * click uses that position to take the item URL from bannerData and start a BannerContentFragment
 * through the MainFragment host.
 */
package com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivevo.xinjiyuan.mndxh.delete.preset.entity.bean.BannerBean;
import com.bumptech.glide.Glide;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.xmybao.xg.siba.R;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;

import app.config.AppIds;
import app.news.ui.MainFragment;
import app.ui.base.BaseFragment;
import app.util.BeanUtil;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class BannerFragment extends BaseFragment {
    /**
     * Obtained once when this fragment is constructed; clicks start detail pages through it so
     * they open from the host rather than from this fragment.
     */
    public final MainFragment topFragment = MainFragment.Companion.requireInstance();
    /**
     * Kept in step with bannerImage and bannerTitle; all three are cleared and refilled together
     * in convertResponse.
     */
    public final ArrayList<BannerBean.DataBean> bannerData = new ArrayList<>();
    public final ArrayList<String> bannerImage = new ArrayList<>();
    public final ArrayList<String> bannerTitle = new ArrayList<>();

    private void initBanner() {
        ProgressBar progressBar = getView().findViewById(AppIds.pb_bannerLoad);
        // Hidden while the banner is first set up; the request's onStart shows it again while
        // loading.
        progressBar.setVisibility(View.INVISIBLE);
        ((Banner) getView().findViewById(AppIds.ban_bannerImage)).setIndicator(new CircleIndicator(getContext())).setIndicatorGravity(IndicatorConfig.Direction.RIGHT).setAdapter(new GlideImageLoader(bannerImage, bannerTitle)).setOnBannerListener(new OnBannerListener() {
            @Override
            public final void OnBannerClick(Object data, int position) {
                // position indexes bannerData directly, which is valid because bannerImage, the
                // list the adapter pages through, was filled from bannerData in the same order.
                BannerFragment.this.topFragment.start(BannerContentFragment.Companion.newInstance(bannerData.get(position).getUrl()));
            }
        });
    }

    private void loadBanner(String language, String url) {
        BannerBean.post(language, url, new StringCallback() {
            public boolean result;

            @Override
            public String convertResponse(okhttp3.Response response) throws Throwable {
                BannerBean bean = BeanUtil.getBean(response, BannerBean.class);
                // A null bean or a null or empty list skips the refill, leaving the previous lists
                // and banner as they were and result false.
                Collection banData = bean != null ? bean.getData() : null;
                if (banData != null && !banData.isEmpty()) {
                    bannerData.clear();
                    bannerData.addAll(banData);
                    bannerImage.clear();
                    bannerTitle.clear();
                    // Copies image and title from each item in order, so for example the third
                    // item's image and title both land at index 2.
                    Iterator<BannerBean.DataBean> it = bannerData.iterator();
                    while (it.hasNext()) {
                        BannerBean.DataBean data = it.next();
                        bannerImage.add(data.getImg());
                        bannerTitle.add(data.getTitle());
                    }
                    result = true;
                }
                return super.convertResponse(response);
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Reset per request so only this response's parse can mark success.
                result = false;
                ProgressBar progressBar = getView().findViewById(AppIds.pb_bannerLoad);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (BannerFragment.this.mActivity != null) {
                    if (result) {
                        // Rebinds the freshly filled image list before hiding the progress bar.
                        loadBannerData();
                        ProgressBar progressBar = getView().findViewById(AppIds.pb_bannerLoad);
                        progressBar.setVisibility(View.INVISIBLE);
                        return;
                    }
                    // Reached when the HTTP call succeeded but no banner items were parsed.
                    ToastUtil.INSTANCE.showToast("轮播图加载失败，亲请检查网络，稍后自动重试");
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Covers network and conversion failures; the toast is shown only while the
                // fragment still has its activity.
                super.onError(response);
                if (BannerFragment.this.mActivity != null) {
                    ToastUtil.INSTANCE.showToast("轮播图加载失败，亲请检查网络，稍后自动重试");
                }
            }
        });
    }

    private void loadBannerData() {
        ((Banner) getView().findViewById(AppIds.ban_bannerImage)).setDatas(bannerImage);
        ((Banner) getView().findViewById(AppIds.ban_bannerImage)).start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_banner, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (bannerData.isEmpty()) {
            // Requests only while nothing is held; otherwise the held lists are rebound without a
            // network call.
            loadBanner("wh", "");
        } else {
            loadBannerData();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        initBanner();
    }

    /** Each slide is its image with its title on a dark strip along the bottom. */
    private static final class GlideImageLoader extends BannerAdapter<String, GlideImageLoader.Holder> {
        /**
         * The same list object as bannerTitle, so refills in loadBanner are visible here without
         * passing the titles again.
         */
        private final List<String> titles;

        public GlideImageLoader(List<String> images, List<String> titles) {
            super(images);
            this.titles = titles;
        }

        @Override
        public Holder onCreateHolder(ViewGroup parent, int viewType) {
            // Slides are built in code rather than from a layout: a rounded image with a title
            // view stacked over it inside a FrameLayout.
            QMUIRadiusImageView imageView = new QMUIRadiusImageView(parent.getContext());
            imageView.setCornerRadius(5);
            TextView titleView = new TextView(parent.getContext());
            titleView.setBackgroundColor(0x99000000);
            titleView.setTextColor(Color.WHITE);
            titleView.setPadding(24, 12, 24, 12);
            FrameLayout item = new FrameLayout(parent.getContext());
            // Full-size layout params make each slide fill the banner.
            item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            item.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Added after the image, so the FrameLayout draws it on top, pinned to the bottom edge
            // by the gravity.
            item.addView(titleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            return new Holder(item, imageView, titleView);
        }

        @Override
        public void onBindView(Holder holder, String imgPath, int position, int size) {
            // Glide.with(view) ties the image load to that view, and into() shows the result in
            // the same view.
            Glide.with(holder.imageView).load(imgPath).into(holder.imageView);
            // Requires titles to have at least position + 1 entries, which holds while images and
            // titles are filled together.
            holder.titleView.setText(titles.get(position));
        }

        /**
         * Keeps direct references to both child views so binding does not look them up again.
         */
        static final class Holder extends RecyclerView.ViewHolder {
            final ImageView imageView;
            final TextView titleView;

            Holder(View item, ImageView imageView, TextView titleView) {
                super(item);
                this.imageView = imageView;
                this.titleView = titleView;
            }
        }
    }
}
