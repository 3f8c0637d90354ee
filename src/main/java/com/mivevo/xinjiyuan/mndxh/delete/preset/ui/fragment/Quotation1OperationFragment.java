/*
 * Screen for searching quotations by name, picking one, viewing its figures, and opening or
 * closing positions through the QuotationApi taken from MyApp. Each remote call runs inside a
 * BackgroundTask handed to TaskDispatcher. The network work sits in onProcess, and view updates
 * sit in onStart and onEnd. Fetched quotations are cached in dataMap by name. Both startSearch and
 * the history popup end in selectSearch, which sets selectQuotation and loads K-line figures.
 * startBuy and startSell act only on selectQuotation, so a quotation must be selected first, and
 * both refresh the balance through loadHoldMoney when they finish.
 */
package com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.mivevo.xinjiyuan.llxbhutil.entity.bean.one.Quotation1Bean;
import com.mivevo.xinjiyuan.llxbhutil.entity.bean.one.Quotation1BuyBean;
import com.mivevo.xinjiyuan.llxbhutil.entity.bean.one.Quotation1HoldBean;
import com.mivevo.xinjiyuan.llxbhutil.entity.bean.one.Quotation1KLine1Bean;
import com.mivevo.xinjiyuan.llxbhutil.entity.bean.one.User1AnalogDiskInfoBean;
import com.mivevo.xinjiyuan.mndxh.config.MyApp;
import com.xmybao.xg.siba.R;

import app.remote.api.QuotationApi;
import app.util.LogUtil;
import app.util.TipDialogUtil;
import app.util.ToastUtil;
import app.task.BackgroundTask;
import app.task.TaskDispatcher;
import app.config.AppIds;
import app.ui.base.BaseFragment;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * 行情搜索
 */
public final class Quotation1OperationFragment extends BaseFragment {

    public final Quotation1OperationFragment topFragment = this;
    /**
     * Resolved once when the fragment is constructed, and every background task below calls
     * through this one client.
     */
    public final QuotationApi analogDiskUtil = MyApp.getInstance().getDataManager().getAnalogDiskUtil();
    /**
     * Shared loading dialog, created in onViewCreated; most tasks show it in onStart and close it
     * in onEnd, so overlapping tasks show and hide the same dialog.
     */
    public QMUITipDialog loading;
    /**
     * 搜索结果的下拉列表
     */
    public QMUIPopup quotationPopup;
    /**
     * 搜索结果的层存放体
     */
    public final ArrayList<String> searchData = new ArrayList<>();
    /**
     * 根据搜索条件搜索到的数据
     */
    public final ArrayList<String> searchResultList = new ArrayList<>();
    /**
     * 行情数据缓存, key: 行情名称
     */
    public final Map<String, Quotation1Bean.DataBean> dataMap = Collections.synchronizedMap(new HashMap<>());
    /**
     * 当前选中的行情
     */
    public Quotation1Bean.DataBean selectQuotation;
    /**
     * 买入
     */
    public QMUIDialog.EditTextDialogBuilder buyNumDialog;
    /**
     * 买入方向: true: z   false: d
     */
    public boolean buyZ = true;

    /**
     * Inflates the layout and routes clicks on the five buttons to onClick through setOnClick.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_quotation_operation, container, false);
        // 监听器
        setOnClick(rootView, R.id.ibtn_quotationSearchResult, R.id.ibtn_quotationSearch,
                R.id.qrbtn_quotationBuyZ, R.id.qrbtn_quotationBuyD, R.id.qrbtn_quotationSell);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 对话框
        loading = TipDialogUtil.INSTANCE.createLoadingDialog(mActivity);
        // initView must run after loading is created, and before any click is handled, because
        // onClick uses quotationPopup and buyNumDialog, which it builds.
        initView();
    }

    /**
     * Runs each time the fragment becomes visible. The quotation cache is fetched only while it is
     * still empty, so later visits reuse it, but the balance is reloaded on every visit.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (dataMap.isEmpty()) {
            loadQuotationData();
        }
        loadHoldMoney();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A null view gives a null id, which falls through every branch below without any action.
        final Integer id = v == null ? null : v.getId();
        if (id == null || id != R.id.ibtn_quotationSearchResult) {
            if (id == null || id != R.id.ibtn_quotationSearch) {
                if (id == null || id != R.id.qrbtn_quotationBuyZ) {
                    if (id == null || id != R.id.qrbtn_quotationBuyD) {
                        if (id != null && id == R.id.qrbtn_quotationSell) {
                            startSell();
                        }
                    } else {
                        // Both buy buttons record the direction in buyZ before opening the shared
                        // quantity dialog, whose confirm action reads that field.
                        buyZ = false;
                        buyNumDialog.show();
                    }
                } else {
                    buyZ = true;
                    buyNumDialog.show();
                }
            } else {
                // An empty search text is rejected with a toast, so startSearch always receives at
                // least one character.
                final String text = ((EditText) getView().findViewById(AppIds.et_quotationSearchEdit)).getText().toString();
                if (text.length() > 0) {
                    startSearch(text);
                } else {
                    ToastUtil.INSTANCE.showToast("亲，不能为空哟~");
                }
            }
        } else { // 点击了 搜索 下拉列表
            // The popup lists searchData, which grows only through selectSearch.
            if (!searchData.isEmpty()) {
                quotationPopup.show(v);
            } else {
                ToastUtil.INSTANCE.showToast("暂无搜索记录");
            }
        }
    }

    /**
     * Builds two reusable pieces once: the history popup backed by searchData, and the quantity
     * dialog used by both buy buttons.
     */
    private void initView() {
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(mActivity, R.layout.list_item_quotation_search_result, searchData);
        // The popup is 200 by 200 dp, and tapping an entry selects that quotation by its name and
        // closes the popup.
        quotationPopup = QMUIPopups.listPopup(getContext(), QMUIDisplayHelper.dp2px(mActivity, 200), QMUIDisplayHelper.dp2px(mActivity, 200), adapter, new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // int position -> String data
                final String name = searchData.get(position);
                selectSearch(name);
                quotationPopup.dismiss();
            }
        });
        quotationPopup.animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
        quotationPopup.preferredDirection(QMUIPopup.DIRECTION_BOTTOM);
        buyNumDialog = new QMUIDialog.EditTextDialogBuilder(mActivity);
        buyNumDialog.setTitle("购买数量");
        buyNumDialog.setPlaceholder("10");
        buyNumDialog.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The confirm action parses the typed text as an int. Empty, non-numeric or out-of-range
        // text throws, which is caught and reported by a toast instead of buying. Zero and
        // negative values parse and are passed on unchanged. The dialog closes in both cases.
        buyNumDialog.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public final void onClick(QMUIDialog dialog, int which) {
                boolean isExecute;
                try {
                    final int count = Integer.parseInt(buyNumDialog.getEditText().getText().toString());
                    // buyZ is read at confirm time, so the direction is that of the last buy
                    // button pressed.
                    startBuy(count, buyZ);
                    isExecute = true;
                } catch (Exception e) {
                    isExecute = false;
                }
                if (!isExecute) {
                    ToastUtil.INSTANCE.showToast("无法识别该数字, 请输入整数");
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Fills dataMap with the list returned by getQuotations, keyed by name, so an entry that
     * shares a name with an earlier one replaces it. result becomes true only for a non-empty
     * list; otherwise a toast says there is no data.
     */
    private void loadQuotationData() {
        TaskDispatcher.run(new BackgroundTask() {
            private boolean result;

            @Override
            public void onStart() {
                super.onStart();
                result = false;
                loading.show();
            }

            @Override
            public void onProcess() {
                final List<Quotation1Bean.DataBean> quotations = analogDiskUtil.getQuotations("");
                if (!quotations.isEmpty()) {
                    for (Quotation1Bean.DataBean data : quotations) {
                        dataMap.put(data.getName(), data);
                    }
                    result = true;
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // With no activity the task returns before touching views or showing toasts.
                if (mActivity == null) {
                    return;
                }
                if (!result) {
                    ToastUtil.INSTANCE.showToast("暂无更多数据，亲请稍后再试");
                }
                // Unlike the other tasks, closing the loading dialog is delegated to dismissAfter
                // with 1500L instead of calling dismiss directly.
                TipDialogUtil.INSTANCE.dismissAfter(loading, 1500L, null);
            }
        }, null, 2, null);
    }

    /**
     * Shows a loading text in the balance view, fetches the user info, then writes its balance
     * there. A null response or null data leaves the loading text in place.
     */
    private void loadHoldMoney() {
        TaskDispatcher.run(new BackgroundTask() {
            private boolean result;
            private User1AnalogDiskInfoBean.DataBean analogDiskInfo;

            @Override
            public void onStart() {
                super.onStart();
                result = false;
                if (mActivity != null) {
                    ((TextView) getView().findViewById(AppIds.tv_quotationOperationHoldMoney)).setText("加载中...");
                }
            }

            @Override
            public void onProcess() {
                final User1AnalogDiskInfoBean info = analogDiskUtil.getUserInfo();
                analogDiskInfo = info == null ? null : info.getData();
                // result is set whenever getUserInfo returns, so onEnd decides on analogDiskInfo
                // alone.
                result = true;
            }

            @Override
            public void onEnd() {
                super.onEnd();
                if (mActivity == null) {
                    return;
                }
                if (result && analogDiskInfo != null) {
                    ((TextView) getView().findViewById(AppIds.tv_quotationOperationHoldMoney)).setText(analogDiskInfo.getBalance());
                }
            }
        }, null, 2, null);
    }

    /**
     * Looks up the name in dataMap and writes the entry's name into the search field; a miss
     * clears the field and shows a toast. On a hit it starts the K-line load, adds the name to the
     * history only if absent so each name appears once, and selects the entry right away, before
     * the K-line task completes.
     */
    void selectSearch(String name) {
        final Quotation1Bean.DataBean data = dataMap.get(name);
        final String dataName = data != null ? data.getName() : null;
        ((EditText) getView().findViewById(AppIds.et_quotationSearchEdit)).setText(dataName);
        if (data != null) {
            loadSearchQuotationInfo(data);
            // 不存在 && name不为空
            if (!CollectionsKt.contains(searchData, dataName) && dataName != null) {
                searchData.add(dataName);
            }
            selectQuotation = data;
        } else {
            ToastUtil.INSTANCE.showToast("无法正确显示数据");
        }
    }

    private void startSearch(String text) {
        // Pattern.quote makes the typed text literal, so characters such as ( or * match
        // themselves, and the surrounding .* is needed because Pattern.matches must match the
        // whole name. Example: "ab" matches "xaby" but not "aXb", and the test is case-sensitive.
        final String key = ".*" + Pattern.quote(text) + ".*";
        TaskDispatcher.run(new BackgroundTask() {
            private boolean result;

            @Override
            public void onStart() {
                super.onStart();
                result = false;
                loading.show();
            }

            @Override
            public void onProcess() {
                // Each search fetches the full list again and refreshes dataMap while filtering,
                // so selectSearch can find any name offered in the menu.
                final List<Quotation1Bean.DataBean> quotations = analogDiskUtil.getQuotations("");
                if (!quotations.isEmpty()) {
                    searchResultList.clear();
                    for (Quotation1Bean.DataBean data : quotations) {
                        final String name = data.getName();
                        dataMap.put(name, data);
                        // 是否符合查表达式
                        if (Pattern.matches(key, name)) {
                            searchResultList.add(name);
                        }
                    }
                    result = true;
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                if (mActivity == null) {
                    return;
                }
                loading.dismiss();
                // 开始显示集合数据
                if (searchResultList.isEmpty()) {
                    ToastUtil.INSTANCE.showToast("无匹配搜索结果");
                } else {
                    // 集合数据转数组
                    final String[] names = searchResultList.toArray(new String[searchResultList.size()]);
                    final QMUIDialog.MenuDialogBuilder builder = new QMUIDialog.MenuDialogBuilder(mActivity);
                    builder.addItems(names, new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            final String selectData = names[which];
                            selectSearch(selectData);
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            }
        }, null, 2, null);
    }

    /**
     * Fetches K-line data by the quotation's code, and result requires that data to be non-null.
     * Close, zd and zdf come from the cached DataBean, while the D and Z values and their counts
     * come from the K-line response.
     */
    private void loadSearchQuotationInfo(final Quotation1Bean.DataBean data) {
        TaskDispatcher.run(new BackgroundTask() {
            private boolean result;
            private Quotation1KLine1Bean.DataBean kLineInfo;

            @Override
            public void onStart() {
                super.onStart();
                result = false;
                loading.show();
            }

            @Override
            public void onProcess() {
                // 获取K线
                final Quotation1KLine1Bean kLine = analogDiskUtil.getKLine(data.getCode());
                kLineInfo = kLine.getData();
                result = kLineInfo != null;
            }

            @Override
            public void onEnd() {
                super.onEnd();
                if (mActivity == null) {
                    return;
                }
                if (result) {
                    // false: - true: +
                    final boolean add = !data.getZdf().startsWith("-");
                    // 设置结果
                    ((TextView) getView().findViewById(AppIds.tv_quotationSePrice)).setText(data.getClose());
                    ((TextView) getView().findViewById(AppIds.tv_quotationSePrice)).setSelected(add);

                    ((TextView) getView().findViewById(AppIds.tv_quotationSeZD)).setText(String.valueOf(data.getZd()));
                    ((TextView) getView().findViewById(AppIds.tv_quotationSeZD)).setSelected(add);

                    ((TextView) getView().findViewById(AppIds.tv_quotationSeZDF)).setText(data.getZdf());
                    ((TextView) getView().findViewById(AppIds.tv_quotationSeZDF)).setSelected(add);

                    ((TextView) getView().findViewById(AppIds.tv_quotationDPrice)).setText(kLineInfo == null ? null : kLineInfo.getD());
                    ((TextView) getView().findViewById(AppIds.tv_quotationDPriceNum)).setText(kLineInfo == null ? null : kLineInfo.getD_num());

                    ((TextView) getView().findViewById(AppIds.tv_quotationZPrice)).setText(kLineInfo == null ? null : kLineInfo.getZ());
                    ((TextView) getView().findViewById(AppIds.tv_quotationZPriceNum)).setText(kLineInfo == null ? null : kLineInfo.getZ_num());
                } else {
                    ToastUtil.INSTANCE.showToast("无法获取选中的行情信息，请稍后再试");
                }
                loading.dismiss();
            }
        }, null, 2, null);
    }

    /**
     * The parameter buyZ shadows the field, so the task uses the direction passed in at confirm
     * time. Code and count are sent as strings, and success requires a non-null response whose
     * isData is true.
     */
    private void startBuy(int num, boolean buyZ) {
        if (selectQuotation != null) {
            TaskDispatcher.run(new BackgroundTask() {
                private boolean result;

                @Override
                public void onStart() {
                    super.onStart();
                    result = false;
                    loading.show();
                }

                @Override
                public void onProcess() {
                    final Quotation1BuyBean buyQuotation = analogDiskUtil.getBuyQuotation(selectQuotation.getCode(), String.valueOf(num), buyZ);
                    result = buyQuotation != null && buyQuotation.isData();
                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    if (mActivity == null) {
                        return;
                    }
                    if (result) {
                        ToastUtil.INSTANCE.showToast("购买成功, 数量:" + num);
                    } else {
                        ToastUtil.INSTANCE.showToast("购买失败,亲请检查网络或尝试重新登录");
                    }
                    loading.dismiss();
                    // The balance is reloaded after every buy attempt, successful or not.
                    loadHoldMoney();
                }
            }, null, 2, null);
        } else {
            ToastUtil.INSTANCE.showToast("无法判断当前选中的行情");
        }
    }

    /**
     * Closes every held position whose code equals the selected quotation's code. It first
     * collects all holdings page by page, then sends one sell request per matching position id.
     */
    private void startSell() {
        if (selectQuotation != null) {
            TaskDispatcher.run(new BackgroundTask() {
                private boolean result;
                private ArrayList<Quotation1HoldBean.DataBean> newData = new ArrayList<>();
                private int sellNum;

                @Override
                public void onStart() {
                    super.onStart();
                    result = false;
                    newData.clear();
                    sellNum = 0;
                    loading.show();
                }

                @Override
                public void onProcess() {
                    // selectQuotation is read once into a local. If that entry has no code, result
                    // stays false and the error toast is shown.
                    final Quotation1Bean.DataBean selected = selectQuotation;
                    final String code = selected == null ? null : selected.getCode();
                    if (code != null) {
                        try {
                            // 持仓位置获取, 索引从1开始, 直到空页或出错为止
                            int page = 1;
                            // The loop ends on an empty page (past the last one or a failed
                            // request) or when getHoldings throws. Holdings collected from
                            // earlier pages are kept in newData and still processed below.
                            while (true) {
                                final List<Quotation1HoldBean.DataBean> holdings = analogDiskUtil.getHoldings(String.valueOf(page));
                                if (holdings.isEmpty()) break;
                                newData.addAll(holdings);
                                page++;
                            }
                        } catch (Exception e) {
                            LogUtil.error("Quotation1OperationFragment 平仓过程中出错！");
                        }
                        // 平仓逻辑
                        if (!newData.isEmpty()) {
                            for (Quotation1HoldBean.DataBean position : newData) {
                                // 匹配行情
                                if (Objects.equals(position.getCode(), code)) {
                                    // The sell response is not checked, so sellNum counts the
                                    // requests issued. Example: pages 1 and 2 return 3 and 2
                                    // holdings, page 3 is empty, and two of the five match the
                                    // code, so two requests are sent and the toast shows 2.
                                    analogDiskUtil.getSellQuotation(String.valueOf(position.getId()));
                                    sellNum++;
                                }
                            }
                        }
                        // result is true whenever a code was present, even if paging stopped on an
                        // exception or nothing matched; in that case the toast reports 0.
                        result = true;
                    }
                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    if (mActivity == null) {
                        return;
                    }
                    if (result) {
                        ToastUtil.INSTANCE.showToast("该行情的所有订单已平仓！（数量：" + sellNum + "）");
                    } else {
                        ToastUtil.INSTANCE.showToast("交易过程中发生错误，请检查网络或尝试重新登录!");
                    }
                    loading.dismiss();
                    // As after a buy, the balance view is refreshed whatever the outcome.
                    loadHoldMoney();
                }
            }, null, 2, null);
        } else {
            ToastUtil.INSTANCE.showToast("无法获取当前选择的行情信息！！");
        }
    }
}
