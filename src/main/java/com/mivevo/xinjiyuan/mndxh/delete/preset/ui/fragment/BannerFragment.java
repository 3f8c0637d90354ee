package com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.mivevo.xinjiyuan.mndxh.delete.preset.entity.bean.BannerBean;
import com.bumptech.glide.Glide;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.xmybao.xg.siba.R;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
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
    public final MainFragment topFragment = MainFragment.Companion.requireInstance();
    public final ArrayList<BannerBean.DataBean> bannerData = new ArrayList<>();
    public final ArrayList<String> bannerImage = new ArrayList<>();
    public final ArrayList<String> bannerTitle = new ArrayList<>();

    private void initBanner() {
        ProgressBar progressBar = (ProgressBar) getView().findViewById(AppIds.pb_bannerLoad);
        progressBar.setVisibility(4);
        ((Banner) getView().findViewById(AppIds.ban_bannerImage)).setIndicator(new CircleIndicator(getContext())).setAdapter(new GlideImageLoader(bannerImage)).setOnBannerListener(new OnBannerListener() {
            @Override
            public final void OnBannerClick(Object data, int it) {
                MainFragment fragmentNavigator = BannerFragment.this.topFragment;
                BannerContentFragment.Companion companion = BannerContentFragment.Companion;
                Object obj = bannerData.get(it);
                String string = ((BannerBean.DataBean) obj).getUrl();
                fragmentNavigator.start(companion.newInstance(string));
            }
        });
    }

    private void loadBanner(String language, String url) {
        BannerBean.post(language, url, new StringCallback() {
            public boolean result;

            @Override
            public String convertResponse(okhttp3.Response response) throws Throwable {
                BannerBean bean = BeanUtil.getBean(response, BannerBean.class);
                Collection banData = bean != null ? bean.getData() : null;
                if (banData != null && !banData.isEmpty()) {
                    bannerData.clear();
                    bannerData.addAll(banData);
                    bannerImage.clear();
                    bannerTitle.clear();
                    Iterator it = bannerData.iterator();
                    while (it.hasNext()) {
                        BannerBean.DataBean data = (BannerBean.DataBean) it.next();
                        bannerImage.add(data.getImg());
                        bannerTitle.add(data.getTitle());
                    }
                    result = true;
                }
                String convertResponse = super.convertResponse(response);
                return convertResponse;
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                result = false;
                ProgressBar progressBar = (ProgressBar) getView().findViewById(AppIds.pb_bannerLoad);
                progressBar.setVisibility(0);
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (BannerFragment.this.mActivity != null) {
                    if (result) {
                        loadBannerData();
                        ProgressBar progressBar = (ProgressBar) getView().findViewById(AppIds.pb_bannerLoad);
                        progressBar.setVisibility(4);
                        return;
                    }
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

    private static final class GlideImageLoader extends BannerImageAdapter<String> {
        public GlideImageLoader(List<String> images) {
            super(images);
        }

        @Override
        public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
            QMUIRadiusImageView imageView = new QMUIRadiusImageView(parent.getContext());
            imageView.setCornerRadius(5);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new BannerImageHolder(imageView);
        }

        @Override
        public void onBindView(BannerImageHolder holder, String imgPath, int position, int size) {
            Glide.with(holder.imageView).load(imgPath).into(holder.imageView);
        }
    }
}
