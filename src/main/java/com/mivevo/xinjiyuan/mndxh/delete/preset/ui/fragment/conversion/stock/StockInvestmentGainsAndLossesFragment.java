package com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment.conversion.stock;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivevo.xinjiyuan.llxbhutil.entity.bean.conversion.stock.StockInvestmentGainsAndLossesBean;
import com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment.conversion.ConversionStockFragment;
import com.xmybao.xg.siba.R;

import app.config.AppIds;
import app.ui.base.BaseFragment;
import app.util.ext.BundleExtKt;
import app.util.TipDialogUtil;
import app.util.ToastUtil;
import app.util.api.FinanceRepository;
import app.task.BackgroundTask;
import app.task.TaskDispatcher;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stock gain and loss calculator. The user picks one of four markets, which relabels and shows or
 * hides the input and result rows. The seven inputs then go to FinanceRepository on a background
 * task, and the returned fields are spread over the result rows.
 */
public final class StockInvestmentGainsAndLossesFragment extends BaseFragment {
    public static final Companion Companion = new Companion();
    public QMUITipDialog loading;
    public QMUIPopup selectObject;
    public String selectData = "点击选择";
    public final StockInvestmentGainsAndLossesFragment topFragment;
    // display name of the market -> code passed to the calculation
    public final LinkedHashMap<String, String> mapData = new LinkedHashMap<>();

    public static final String SHAG = "沪市A股";
    public static final String SHBG = "沪市B股";
    public static final String SZAG = "深圳A股";
    public static final String SZBG = "深圳B股";

    /**
     * Registers the four markets in display order. The keys are the same constants the switch
     * statements match on, so a market added here also needs a setX and a resultX branch.
     */
    public StockInvestmentGainsAndLossesFragment() {
        this.topFragment = this;

        BundleExtKt.putData(this.mapData, SHAG, "hsag");
        BundleExtKt.putData(this.mapData, SHBG, "hsbg");
        BundleExtKt.putData(this.mapData, SZAG, "szag");
        BundleExtKt.putData(this.mapData, SZBG, "szbg");
    }

    /**
     * The loading dialog and the popup are built here, after onCreateView has inflated the layout.
     * onClick relies on selectObject already existing by the time the user can tap.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Activity activity = mActivity;
        loading = TipDialogUtil.INSTANCE.createLoadingDialog(activity);
        initView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conversion_stock_investment_gains_and_losses, container, false);
        // Edit0 acts as a button that opens the market popup, so it gets a click listener
        // alongside the calculate button.
        setOnClick(view, R.id.btn_conversionUtilCalculation, R.id.et_conversionUtilEdit0);
        return view;
    }

    @Override
    public void onClick(View view) {
        Integer num = null;
        super.onClick(view);
        if (view != null) {
            num = Integer.valueOf(view.getId());
        }
        if (num != null && num.intValue() == R.id.btn_conversionUtilCalculation) {
            onCalculation();
        } else if (num != null && num.intValue() == R.id.et_conversionUtilEdit0) {
            QMUIPopup popupListener = this.selectObject;
            popupListener.show(view);
        }
    }

    private final void initView() {
        final ArrayList<String> arrayList = new ArrayList<>();
        // mapData is a LinkedHashMap, so the keys come out in insertion order. That keeps the list
        // position used in onItemClick in step with arrayList.
        for (Map.Entry<String, String> entry : this.mapData.entrySet()) {
            arrayList.add(entry.getKey());
        }
        final ArrayAdapter arrayAdapter = new ArrayAdapter<>(mActivity, R.layout.list_item_quotation_search_result, arrayList);
        // The popup is given a fixed 200 dp by 200 dp size in initPopup below. The list items come
        // from the same arrayList that onItemClick indexes.
        int x = QMUIDisplayHelper.dp2px(mActivity, 200);
        Activity activity = mActivity;
        this.selectObject = QMUIPopups.listPopup(mActivity, x, QMUIDisplayHelper.dp2px(activity, 200), arrayAdapter, new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                StockInvestmentGainsAndLossesFragment stockInvestmentGainsAndLossesFragment = StockInvestmentGainsAndLossesFragment.this;
                Object obj = arrayList.get(position);
                // selectData must stay equal to a mapData key. onCalculation looks up the market
                // code with it, and onEnd picks the result layout with it.
                stockInvestmentGainsAndLossesFragment.selectData = (String) obj;
                TextView et_conversionUtilEdit0 = (TextView) StockInvestmentGainsAndLossesFragment.this.getView().findViewById(AppIds.et_conversionUtilEdit0);
                et_conversionUtilEdit0.setText(StockInvestmentGainsAndLossesFragment.this.selectData);
                String str = StockInvestmentGainsAndLossesFragment.this.selectData;
                // The label layout is switched here, at selection time, while onEnd switches the
                // result layout on the same selectData. The two switches must stay in step, or
                // values land under the wrong labels.
                switch (str) {
                    case SHAG:
                        StockInvestmentGainsAndLossesFragment.this.setSHAG();
                        break;
                    case SHBG:
                        StockInvestmentGainsAndLossesFragment.this.setSHBG();
                        break;
                    case SZAG:
                        StockInvestmentGainsAndLossesFragment.this.setSZAG();
                        break;
                    case SZBG:
                        StockInvestmentGainsAndLossesFragment.this.setSZBG();
                        break;
                    default:
                        // Not reachable from this list, because every entry is one of the four
                        // constants. It only guards against a list entry with no matching case.
                        ToastUtil.INSTANCE.showToast("无法识别该对象");
                        break;
                }
                StockInvestmentGainsAndLossesFragment.this.selectObject.dismiss();
            }
        });
    }

    /**
     * The steps run in a fixed order: gather the eight field texts, reject the run if any is
     * empty, map the chosen market to its code, then calculate off the main thread.
     */
    private final void onCalculation() {
        ArrayList<String> arrayList = new ArrayList<>();
        TextView textView = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit0);
        BundleExtKt.addData(arrayList, textView.getText().toString());
        EditText editText = (EditText) getView().findViewById(AppIds.et_conversionUtilEdit1);
        BundleExtKt.addData(arrayList, editText.getText().toString());
        EditText editText2 = (EditText) getView().findViewById(AppIds.et_conversionUtilEdit2);
        BundleExtKt.addData(arrayList, editText2.getText().toString());
        EditText editText3 = (EditText) getView().findViewById(AppIds.et_conversionUtilEdit3);
        BundleExtKt.addData(arrayList, editText3.getText().toString());
        EditText editText4 = (EditText) getView().findViewById(AppIds.et_conversionUtilEdit4);
        BundleExtKt.addData(arrayList, editText4.getText().toString());
        EditText editText5 = (EditText) getView().findViewById(AppIds.et_conversionUtilEdit5);
        BundleExtKt.addData(arrayList, editText5.getText().toString());
        EditText editText6 = (EditText) getView().findViewById(AppIds.et_conversionUtilEdit6);
        BundleExtKt.addData(arrayList, editText6.getText().toString());
        EditText editText7 = (EditText) getView().findViewById(AppIds.et_conversionUtilEdit7);
        BundleExtKt.addData(arrayList, editText7.getText().toString());
        boolean z = false;
        // One empty field is enough to stop; Edit7, hidden for Shenzhen A shares, is then not
        // checked. Only fully empty strings are rejected; the text is not parsed here.
        for (String str : SZAG.equals(this.selectData) ? arrayList.subList(0, 7) : arrayList) {
            if (str.length() == 0) {
                ToastUtil.INSTANCE.showToast("数据不能为空，请检查！");
                return;
            }
        }
        // The initial selectData text is not a key in mapData, so before any choice the lookup
        // yields null. That becomes "" and stops with a toast.
        String str2 = this.mapData.get(this.selectData);
        final String param = str2 != null ? str2 : "";
        if (param.length() == 0) {
            z = true;
        }
        if (z) {
            ToastUtil.INSTANCE.showToast("无法识别该交易对象!");
            return;
        }
        final ArrayList<TextView> arrayList2 = new ArrayList<>();
        TextView textView2 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult1);
        BundleExtKt.addData(arrayList2, textView2);
        // Only the market code and the last seven fields go to the calculation. Field 0 holds the
        // market's display name and is used only for the empty-input check.
        TaskDispatcher.run(new BackgroundTask() {
            public boolean result;
            public StockInvestmentGainsAndLossesBean.DataBean resultData;

            @Override
            public void onStart() {
                super.onStart();
                // result is reset on each start. It becomes true only when onProcess runs to the
                // end, so any earlier exit leaves it false and onEnd shows the error toast.
                this.result = false;
                StockInvestmentGainsAndLossesFragment.this.loading.show();
            }

            @Override
            public void onProcess() {
                String str = arrayList.get(1);
                String str2 = arrayList.get(2);
                String str3 = arrayList.get(3);
                String str6 = arrayList.get(4);
                String str7 = arrayList.get(5);
                String str8 = arrayList.get(6);
                // The seven strings are passed unparsed, in the order of Edit1 to Edit7 (buy
                // price, buy quantity, sell price, sell quantity, commission rate, stamp tax rate,
                // fee rate).
                StockInvestmentGainsAndLossesBean.DataBean data = FinanceRepository.INSTANCE.getStockInvestmentGainsAndLosses(param, str, str2, str3, str6, str7, str8, arrayList.get(7)).getData();
                this.resultData = data;
                this.result = true;
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // The views and the loading dialog are touched only when mActivity is set. This
                // check covers the case where the task finishes after the fragment has lost its
                // activity.
                if (StockInvestmentGainsAndLossesFragment.this.mActivity != null) {
                    if (this.result) {
                        String str = StockInvestmentGainsAndLossesFragment.this.selectData;
                        // This switch must match the one in onItemClick. Each resultX fills the
                        // slots in the order that the matching setX labelled them.
                        switch (str) {
                            case SHAG:
                                StockInvestmentGainsAndLossesFragment.this.resultSHAG(this.resultData);
                                break;
                            case SHBG:
                                StockInvestmentGainsAndLossesFragment.this.resultSHBG(this.resultData);
                                break;
                            case SZAG:
                                StockInvestmentGainsAndLossesFragment.this.resultSZAG(this.resultData);
                                break;
                            case SZBG:
                                StockInvestmentGainsAndLossesFragment.this.resultSZBG(this.resultData);
                                break;
                            default:
                                break;
                        }
                    } else {
                        ToastUtil.INSTANCE.showToast(ConversionStockFragment.Companion.getERROR_MSG());
                    }
                    // The dialog is dismissed after the views are filled, on both the success and
                    // the failure path.
                    StockInvestmentGainsAndLossesFragment.this.loading.dismiss();
                }
            }
        }, null, 2, null);
    }

    /**
     * Shanghai A shares fill slots 0 to 5 as transfer fee, stamp tax, commission, fee total,
     * overall gain or loss, and gain or loss ratio. This matches setSHAG, which hides slot 6.
     */
    private final void resultSHAG(StockInvestmentGainsAndLossesBean.DataBean dataBean) {
        TextView textView = (TextView) getView().findViewById(AppIds.et_conversionUtilResult0);
        textView.setText(String.valueOf(dataBean.getGhf()));
        TextView textView2 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult1);
        textView2.setText(String.valueOf(dataBean.getYhs()));
        TextView textView3 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult2);
        textView3.setText(String.valueOf(dataBean.getQsyj()));
        TextView textView4 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult3);
        textView4.setText(String.valueOf(dataBean.getSfhj()));
        TextView textView5 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult4);
        textView5.setText(String.valueOf(dataBean.getZtzsy()));
        TextView textView6 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult5);
        textView6.setText(String.valueOf(dataBean.getZykbl()));
    }

    /**
     * Shanghai B shares add the RMB-converted figure (getRmb) in slot 5 and move the ratio to slot
     * 6. This matches the labels set in setSHBG.
     */
    private final void resultSHBG(StockInvestmentGainsAndLossesBean.DataBean dataBean) {
        TextView textView = (TextView) getView().findViewById(AppIds.et_conversionUtilResult0);
        textView.setText(String.valueOf(dataBean.getGhf()));
        TextView textView2 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult1);
        textView2.setText(String.valueOf(dataBean.getYhs()));
        TextView textView3 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult2);
        textView3.setText(String.valueOf(dataBean.getQsyj()));
        TextView textView4 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult3);
        textView4.setText(String.valueOf(dataBean.getSfhj()));
        TextView textView5 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult4);
        textView5.setText(String.valueOf(dataBean.getZtzsy()));
        TextView textView6 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult5);
        textView6.setText(String.valueOf(dataBean.getRmb()));
        TextView textView7 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult6);
        textView7.setText(String.valueOf(dataBean.getZykbl()));
    }

    /**
     * Shenzhen A shares have no getGhf value, so every field moves up one slot. Stamp tax is in
     * slot 0 and the ratio is in slot 4. This matches setSZAG, which hides slots 5 and 6.
     */
    private final void resultSZAG(StockInvestmentGainsAndLossesBean.DataBean dataBean) {
        TextView textView = (TextView) getView().findViewById(AppIds.et_conversionUtilResult0);
        textView.setText(String.valueOf(dataBean.getYhs()));
        TextView textView2 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult1);
        textView2.setText(String.valueOf(dataBean.getQsyj()));
        TextView textView3 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult2);
        textView3.setText(String.valueOf(dataBean.getSfhj()));
        TextView textView4 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult3);
        textView4.setText(String.valueOf(dataBean.getZtzsy()));
        TextView textView5 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult4);
        textView5.setText(String.valueOf(dataBean.getZykbl()));
    }

    /**
     * Same slot layout as resultSHBG. Slot 0 is the settlement fee, as labelled in setSZBG.
     */
    private final void resultSZBG(StockInvestmentGainsAndLossesBean.DataBean dataBean) {
        TextView textView = (TextView) getView().findViewById(AppIds.et_conversionUtilResult0);
        textView.setText(String.valueOf(dataBean.getGhf()));
        TextView textView2 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult1);
        textView2.setText(String.valueOf(dataBean.getYhs()));
        TextView textView3 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult2);
        textView3.setText(String.valueOf(dataBean.getQsyj()));
        TextView textView4 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult3);
        textView4.setText(String.valueOf(dataBean.getSfhj()));
        TextView textView5 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult4);
        textView5.setText(String.valueOf(dataBean.getZtzsy()));
        TextView textView6 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult5);
        textView6.setText(String.valueOf(dataBean.getRmb()));
        TextView textView7 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult6);
        textView7.setText(String.valueOf(dataBean.getZykbl()));
    }

    /**
     * Relabels the inputs and outputs for Shanghai A shares, priced in yuan. Edit7 is the transfer
     * fee per thousand shares, and result slot 6 is hidden after visibleView has shown it.
     */
    private final void setSHAG() {
        // visibleView runs first because the previous market may have hidden boxes. Any hiding for
        // this market must come after this call, or visibleView would undo it.
        visibleView();
        TextView textView = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit1HintL);
        textView.setText("股票买入价：");
        TextView textView2 = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit1HintR);
        textView2.setText("元/股");
        TextView textView3 = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit2HintL);
        textView3.setText("股票买入数量：");
        TextView textView4 = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit2HintR);
        textView4.setText("股");
        TextView textView5 = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit3HintL);
        textView5.setText("股票卖出价：");
        TextView textView6 = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit3HintR);
        textView6.setText("元/股");
        TextView textView7 = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit4HintL);
        textView7.setText("股票卖出数量：");
        TextView textView8 = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit4HintR);
        textView8.setText("股");
        TextView textView9 = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit5HintL);
        textView9.setText("券商佣金比率：");
        TextView textView10 = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit5HintR);
        textView10.setText("% (不足5元按5元收取)");
        TextView textView11 = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit6HintL);
        textView11.setText("印花税税率：");
        TextView textView12 = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit6HintR);
        textView12.setText("% (仅在卖出时征收)");
        TextView textView13 = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit7HintL);
        textView13.setText("过户费费率：");
        TextView textView14 = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit7HintR);
        textView14.setText("元/千股 (最低收取1元)");
        TextView textView15 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult0HintL);
        textView15.setText("过户费：");
        TextView textView16 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult0HintR);
        textView16.setText("元");
        TextView textView17 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult1HintL);
        textView17.setText("印花税：");
        TextView textView18 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult1HintR);
        textView18.setText("元");
        TextView textView19 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult2HintL);
        textView19.setText("券商佣金：");
        TextView textView20 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult2HintR);
        textView20.setText("元");
        TextView textView21 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult3HintL);
        textView21.setText("税费合计：");
        TextView textView22 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult3HintR);
        textView22.setText("元");
        TextView textView23 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult4HintL);
        textView23.setText("总体投资损益：");
        TextView textView24 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult4HintR);
        textView24.setText("元");
        TextView textView25 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult5HintL);
        textView25.setText("总体盈亏比例：");
        TextView textView26 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult5HintR);
        textView26.setText("%");
        LinearLayout linearLayout = (LinearLayout) getView().findViewById(AppIds.ll_conversionUtilResult6Box);
        // 8 is View.GONE. Shanghai A shares output only six values, so slot 6 is removed from the
        // layout.
        linearLayout.setVisibility(8);
    }

    /**
     * Restores every box that any market hides (Edit7, Result5, Result6). 0 is View.VISIBLE. Each
     * setX calls this first, so a box hidden by an earlier choice does not stay hidden.
     */
    private final void visibleView() {
        LinearLayout linearLayout = (LinearLayout) getView().findViewById(AppIds.ll_conversionUtilEdit7Box);
        linearLayout.setVisibility(0);
        LinearLayout linearLayout2 = (LinearLayout) getView().findViewById(AppIds.ll_conversionUtilResult5Box);
        linearLayout2.setVisibility(0);
        LinearLayout linearLayout3 = (LinearLayout) getView().findViewById(AppIds.ll_conversionUtilResult6Box);
        linearLayout3.setVisibility(0);
    }

    /**
     * Relabels the fields for Shanghai B shares, priced in US dollars. Edit7 becomes a settlement
     * fee rate in percent. All seven result slots stay visible because slot 5 holds the RMB
     * conversion.
     */
    private final void setSHBG() {
        visibleView();
        TextView textView = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit1HintL);
        textView.setText("股票买入价：");
        TextView textView2 = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit1HintR);
        textView2.setText("美元/股");
        TextView textView3 = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit2HintL);
        textView3.setText("股票买入数量：");
        TextView textView4 = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit2HintR);
        textView4.setText("股");
        TextView textView5 = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit3HintL);
        textView5.setText("股票卖出价：");
        TextView textView6 = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit3HintR);
        textView6.setText("美元/股");
        TextView textView7 = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit4HintL);
        textView7.setText("股票卖出数量：");
        TextView textView8 = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit4HintR);
        textView8.setText("股");
        TextView textView9 = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit5HintL);
        textView9.setText("券商佣金比率：");
        TextView textView10 = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit5HintR);
        textView10.setText("% (不足5美元按5美元收取)");
        TextView textView11 = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit6HintL);
        textView11.setText("印花税税率：");
        TextView textView12 = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit6HintR);
        textView12.setText("% (仅在卖出时征收)");
        TextView textView13 = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit7HintL);
        textView13.setText("结算费费率：");
        TextView textView14 = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit7HintR);
        textView14.setText("%");
        TextView textView15 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult0HintL);
        textView15.setText("结算费：");
        TextView textView16 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult0HintR);
        textView16.setText("美元");
        TextView textView17 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult1HintL);
        textView17.setText("印花税：");
        TextView textView18 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult1HintR);
        textView18.setText("美元");
        TextView textView19 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult2HintL);
        textView19.setText("券商佣金：");
        TextView textView20 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult2HintR);
        textView20.setText("美元");
        TextView textView21 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult3HintL);
        textView21.setText("税费合计：");
        TextView textView22 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult3HintR);
        textView22.setText("美元");
        TextView textView23 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult4HintL);
        textView23.setText("总体投资损益：");
        TextView textView24 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult4HintR);
        textView24.setText("美元");
        TextView textView25 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult5HintL);
        // The left label is blank because slot 5 reads only as a converted amount. Its right-hand
        // text carries the description.
        textView25.setText("");
        TextView textView26 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult5HintR);
        textView26.setText("元 (折算为人民币)");
        TextView textView27 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult6HintL);
        textView27.setText("总体盈亏比例：");
        TextView textView28 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult6HintR);
        textView28.setText("%");
    }

    /**
     * Relabels the fields for Shenzhen A shares, priced in yuan. There is no seventh fee input and
     * only five results, so the Edit7, Result5 and Result6 boxes are hidden after visibleView.
     */
    private final void setSZAG() {
        visibleView();
        TextView textView = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit1HintL);
        textView.setText("股票买入价：");
        TextView textView2 = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit1HintR);
        textView2.setText("元/股");
        TextView textView3 = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit2HintL);
        textView3.setText("股票买入数量：");
        TextView textView4 = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit2HintR);
        textView4.setText("股");
        TextView textView5 = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit3HintL);
        textView5.setText("股票卖出价：");
        TextView textView6 = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit3HintR);
        textView6.setText("元/股");
        TextView textView7 = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit4HintL);
        textView7.setText("股票卖出数量：");
        TextView textView8 = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit4HintR);
        textView8.setText("股");
        TextView textView9 = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit5HintL);
        textView9.setText("券商佣金比率：");
        TextView textView10 = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit5HintR);
        textView10.setText("% (不足5元按5元收取)");
        TextView textView11 = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit6HintL);
        textView11.setText("印花税税率：");
        TextView textView12 = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit6HintR);
        textView12.setText("% (仅在卖出时征收)");
        // Hidden, not removed. Edit7 is still read by onCalculation, but skips its empty-input
        // check.
        LinearLayout linearLayout = (LinearLayout) getView().findViewById(AppIds.ll_conversionUtilEdit7Box);
        linearLayout.setVisibility(8);
        TextView textView13 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult0HintL);
        textView13.setText("印花税：");
        TextView textView14 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult0HintR);
        textView14.setText("元");
        TextView textView15 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult1HintL);
        textView15.setText("券商佣金：");
        TextView textView16 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult1HintR);
        textView16.setText("元");
        TextView textView17 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult2HintL);
        textView17.setText("税费合计：");
        TextView textView18 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult2HintR);
        textView18.setText("元");
        TextView textView19 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult3HintL);
        textView19.setText("总体投资损益：");
        TextView textView20 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult3HintR);
        textView20.setText("元");
        TextView textView21 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult4HintL);
        textView21.setText("总体盈亏比例：");
        TextView textView22 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult4HintR);
        textView22.setText("%");
        LinearLayout linearLayout2 = (LinearLayout) getView().findViewById(AppIds.ll_conversionUtilResult5Box);
        linearLayout2.setVisibility(8);
        LinearLayout linearLayout3 = (LinearLayout) getView().findViewById(AppIds.ll_conversionUtilResult6Box);
        linearLayout3.setVisibility(8);
    }

    /**
     * Relabels the fields for Shenzhen B shares, priced in Hong Kong dollars. The layout is the
     * same as for Shanghai B shares, with a settlement fee rate in Edit7 and the RMB conversion in
     * slot 5.
     */
    private final void setSZBG() {
        visibleView();
        TextView textView = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit1HintL);
        textView.setText("股票买入价：");
        TextView textView2 = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit1HintR);
        textView2.setText("港元/股");
        TextView textView3 = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit2HintL);
        textView3.setText("股票买入数量：");
        TextView textView4 = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit2HintR);
        textView4.setText("股");
        TextView textView5 = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit3HintL);
        textView5.setText("股票卖出价：");
        TextView textView6 = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit3HintR);
        textView6.setText("港元/股");
        TextView textView7 = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit4HintL);
        textView7.setText("股票卖出数量：");
        TextView textView8 = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit4HintR);
        textView8.setText("股");
        TextView textView9 = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit5HintL);
        textView9.setText("券商佣金比率：");
        TextView textView10 = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit5HintR);
        textView10.setText("% (不足5港元按5港元收取)");
        TextView textView11 = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit6HintL);
        textView11.setText("印花税税率：");
        TextView textView12 = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit6HintR);
        textView12.setText("% (仅在卖出时征收)");
        TextView textView13 = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit7HintL);
        textView13.setText("结算费费率：");
        TextView textView14 = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit7HintR);
        textView14.setText("%");
        TextView textView15 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult0HintL);
        textView15.setText("结算费：");
        TextView textView16 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult0HintR);
        textView16.setText("港元");
        TextView textView17 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult1HintL);
        textView17.setText("印花税：");
        TextView textView18 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult1HintR);
        textView18.setText("港元");
        TextView textView19 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult2HintL);
        textView19.setText("券商佣金：");
        TextView textView20 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult2HintR);
        textView20.setText("港元");
        TextView textView21 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult3HintL);
        textView21.setText("税费合计：");
        TextView textView22 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult3HintR);
        textView22.setText("港元");
        TextView textView23 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult4HintL);
        textView23.setText("总体投资损益：");
        TextView textView24 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult4HintR);
        textView24.setText("港元");
        TextView textView25 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult5HintL);
        textView25.setText("");
        TextView textView26 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult5HintR);
        textView26.setText("元 (折算为人民币)");
        TextView textView27 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult6HintL);
        textView27.setText("总体盈亏比例：");
        TextView textView28 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult6HintR);
        textView28.setText("%");
    }

    /**
     * Holds no members; it only backs the static Companion field.
     */
    public static final class Companion {
        public Companion() {
        }
    }
}
