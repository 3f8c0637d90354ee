/*
 * Runs a stock trade fee and profit calculator screen for four markets. onViewCreated builds the
 * loading dialog and the market popup, so both exist before any click arrives. Picking a market
 * stores its display name in selectData and relabels the form through one of four setX methods.
 * Pressing calculate reads eight text fields, rejects empty ones and unknown markets, then sends
 * the market code from mapData and seven numbers to FinanceRepository on a background task. When
 * the task ends, selectData picks one of four resultX methods to fill the rows, so each setX and
 * resultX pair must agree on row order.
 */
package com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment.conversion.stock;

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
    /**
     * Static instance of the nested Companion class, which declares only a no-argument
     * constructor.
     */
    public static final Companion Companion = new Companion();
    /**
     * Created in onViewCreated, shown when a calculation task starts and dismissed in onEnd, so it
     * must exist before the calculate button can be pressed.
     */
    public QMUITipDialog loading;
    /**
     * List popup of the four market names. initView builds it, and onClick shows it when the Edit0
     * field is tapped; the item listener dismisses it after each pick.
     */
    public QMUIPopup selectObject;
    /**
     * The chosen market's display name. It starts as a placeholder that is not a key of mapData,
     * so a calculation that reaches the market-code check stops with a toast until a market is
     * picked. It is read again when a task ends to choose the result writer.
     */
    public String selectData = "点击选择";
    /**
     * Assigned this in the constructor, so it always refers to the fragment itself.
     */
    public final StockInvestmentGainsAndLossesFragment topFragment;
    // display name of the market -> code passed to the calculation
    public final LinkedHashMap<String, String> mapData = new LinkedHashMap<>();

    /**
     * Market display names. Each string is a key in mapData, a popup row and a case label in both
     * switches on selectData, so renaming one must keep all three in step.
     */
    public static final String SHAG = "沪市A股";
    public static final String SHBG = "沪市B股";
    public static final String SZAG = "深圳A股";
    public static final String SZBG = "深圳B股";

    public StockInvestmentGainsAndLossesFragment() {
        this.topFragment = this;

        // Registers the markets in the order Shanghai A, Shanghai B, Shenzhen A, Shenzhen B.
        // initView copies the keys in this order, so popup position 0 is Shanghai A and position 3
        // is Shenzhen B.
        BundleExtKt.putData(this.mapData, SHAG, "hsag");
        BundleExtKt.putData(this.mapData, SHBG, "hsbg");
        BundleExtKt.putData(this.mapData, SZAG, "szag");
        BundleExtKt.putData(this.mapData, SZBG, "szbg");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Built before initView and before onCalculation can run, because the task's onStart calls
        // loading.show() with no null check.
        loading = TipDialogUtil.INSTANCE.createLoadingDialog(mActivity);
        // Builds selectObject here rather than on first tap, so onClick can show it right away.
        initView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment hands the view back and the
        // framework attaches it.
        View view = inflater.inflate(R.layout.fragment_conversion_stock_investment_gains_and_losses, container, false);
        // Both the calculate button and the Edit0 field are routed to onClick through
        // BaseFragment's setOnClick. Edit0 acts as a market picker rather than a typed input.
        setOnClick(view, R.id.btn_conversionUtilCalculation, R.id.et_conversionUtilEdit0);
        return view;
    }

    @Override
    public void onClick(View view) {
        // viewId stays null when view is null, and then neither branch below runs.
        Integer viewId = null;
        super.onClick(view);
        if (view != null) {
            viewId = Integer.valueOf(view.getId());
        }
        if (viewId != null && viewId.intValue() == R.id.btn_conversionUtilCalculation) {
            onCalculation();
        } else if (viewId != null && viewId.intValue() == R.id.et_conversionUtilEdit0) {
            // Anchors the popup to the tapped field. selectObject is assigned in initView during
            // onViewCreated, so it is set before the view can receive a click.
            this.selectObject.show(view);
        }
    }

    private final void initView() {
        // Declared final because the item listener below captures it and indexes it by popup
        // position.
        final ArrayList<String> titles = new ArrayList<>();
        // mapData is a LinkedHashMap, so the keys come out in insertion order. That keeps the list
        // position used in onItemClick in step with titles.
        for (Map.Entry<String, String> entry : this.mapData.entrySet()) {
            titles.add(entry.getKey());
        }
        // Each popup row is drawn with the list_item_quotation_search_result layout, one row per
        // market name.
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(mActivity, R.layout.list_item_quotation_search_result, titles);
        // The popup is given a fixed 200 dp by 200 dp size. The list items come from the same
        // titles that onItemClick indexes.
        this.selectObject = QMUIPopups.listPopup(mActivity, QMUIDisplayHelper.dp2px(mActivity, 200), QMUIDisplayHelper.dp2px(mActivity, 200), adapter, new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position comes from the adapter built over titles, so it indexes titles
                // directly. For example, tapping the third row gives position 2 and selects
                // Shenzhen A.
                StockInvestmentGainsAndLossesFragment.this.selectData = titles.get(position);
                TextView et_conversionUtilEdit0 = (TextView) StockInvestmentGainsAndLossesFragment.this.getView().findViewById(AppIds.et_conversionUtilEdit0);
                // Writes the chosen name into Edit0. That text later becomes inputs[0], so Edit0
                // passes the empty check once a market is picked.
                et_conversionUtilEdit0.setText(StockInvestmentGainsAndLossesFragment.this.selectData);
                // The string switch compares with equals and relabels the form for that market.
                // Each setX first restores any boxes the previous choice hid.
                switch (StockInvestmentGainsAndLossesFragment.this.selectData) {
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
                        ToastUtil.INSTANCE.showToast("无法识别该对象");
                        break;
                }
                // The popup is dismissed only after the relabeling, so the form already matches
                // the new market when the list closes.
                StockInvestmentGainsAndLossesFragment.this.selectObject.dismiss();
            }
        });
    }

    private final void onCalculation() {
        // Holds eight strings. Index 0 is the market name shown in Edit0, and indexes 1 to 7 are
        // the typed values in form order, Edit1 through Edit7.
        ArrayList<String> inputs = new ArrayList<>();
        // Looked up as a TextView, not an EditText, matching how onItemClick writes the market
        // name into it.
        TextView edit0 = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit0);
        BundleExtKt.addData(inputs, edit0.getText().toString());
        EditText edit1 = (EditText) getView().findViewById(AppIds.et_conversionUtilEdit1);
        BundleExtKt.addData(inputs, edit1.getText().toString());
        EditText edit2 = (EditText) getView().findViewById(AppIds.et_conversionUtilEdit2);
        BundleExtKt.addData(inputs, edit2.getText().toString());
        EditText edit3 = (EditText) getView().findViewById(AppIds.et_conversionUtilEdit3);
        BundleExtKt.addData(inputs, edit3.getText().toString());
        EditText edit4 = (EditText) getView().findViewById(AppIds.et_conversionUtilEdit4);
        BundleExtKt.addData(inputs, edit4.getText().toString());
        EditText edit5 = (EditText) getView().findViewById(AppIds.et_conversionUtilEdit5);
        BundleExtKt.addData(inputs, edit5.getText().toString());
        EditText edit6 = (EditText) getView().findViewById(AppIds.et_conversionUtilEdit6);
        BundleExtKt.addData(inputs, edit6.getText().toString());
        EditText edit7 = (EditText) getView().findViewById(AppIds.et_conversionUtilEdit7);
        BundleExtKt.addData(inputs, edit7.getText().toString());
        // One empty field is enough to stop; Edit7, hidden for Shenzhen A shares, is then not
        // checked. Only fully empty strings are rejected; the text is not parsed here.
        for (String value : SZAG.equals(this.selectData) ? inputs.subList(0, 7) : inputs) {
            if (value.length() == 0) {
                ToastUtil.INSTANCE.showToast("数据不能为空，请检查！");
                return;
            }
        }
        // selectData, not the Edit0 text, decides the code. Picking Shenzhen B gives "szbg". If
        // the placeholder is still selected, get returns null and type becomes the empty string,
        // which the next check rejects.
        String code = this.mapData.get(this.selectData);
        final String type = code != null ? code : "";
        if (type.length() == 0) {
            ToastUtil.INSTANCE.showToast("无法识别该交易对象!");
            return;
        }
        final ArrayList<TextView> resultViews = new ArrayList<>();
        TextView result1 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult1);
        BundleExtKt.addData(resultViews, result1);
        // The anonymous task's onStart, onProcess and onEnd hooks share two fields: the result
        // flag and resultData.
        TaskDispatcher.run(new BackgroundTask() {
            public boolean result;
            public StockInvestmentGainsAndLossesBean.DataBean resultData;

            @Override
            public void onStart() {
                super.onStart();
                // Reset before any work is done. Unless onProcess gets past the repository call,
                // onEnd sees false and shows the error text instead of writing rows.
                this.result = false;
                // The loading dialog goes up here and comes down only in onEnd.
                StockInvestmentGainsAndLossesFragment.this.loading.show();
            }

            @Override
            public void onProcess() {
                // inputs[0], the display name, is not sent; type carries the market code in its
                // place, followed by the seven strings exactly as typed. Shanghai A with 10.5 in
                // Edit1 sends ("hsag", "10.5", ...). For Shenzhen A, the hidden Edit7 text is
                // still sent, empty or not.
                this.resultData = FinanceRepository.INSTANCE.getStockInvestmentGainsAndLosses(type, inputs.get(1), inputs.get(2), inputs.get(3), inputs.get(4), inputs.get(5), inputs.get(6), inputs.get(7)).getData();
                // Set only after both the repository call and getData() return, so it marks a
                // completed fetch.
                this.result = true;
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // When mActivity is null, all UI work here is skipped, including dismissing the
                // loading dialog.
                if (StockInvestmentGainsAndLossesFragment.this.mActivity != null) {
                    if (this.result) {
                        // selectData is read when the task ends, so the market chosen at that
                        // moment picks both the writer and the rows it fills.
                        switch (StockInvestmentGainsAndLossesFragment.this.selectData) {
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
                        // The error text comes from ConversionStockFragment's companion, shared
                        // with the other conversion screens.
                        ToastUtil.INSTANCE.showToast(ConversionStockFragment.Companion.getERROR_MSG());
                    }
                    // Dismissed on both the success path and the error path, once mActivity is
                    // known to be present.
                    StockInvestmentGainsAndLossesFragment.this.loading.dismiss();
                }
            }
        }, null, 2, null);
    }

    /**
     * Result0 to Result5 receive ghf, yhs, qsyj, sfhj, ztzsy and zykbl in turn, lining up with the
     * six row labels setSHAG writes (transfer fee first, ratio last). String.valueOf turns each
     * getter's value into text with no formatting or rounding here.
     */
    private final void resultSHAG(StockInvestmentGainsAndLossesBean.DataBean dataBean) {
        TextView result0 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult0);
        result0.setText(String.valueOf(dataBean.getGhf()));
        TextView result1 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult1);
        result1.setText(String.valueOf(dataBean.getYhs()));
        TextView result2 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult2);
        result2.setText(String.valueOf(dataBean.getQsyj()));
        TextView result3 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult3);
        result3.setText(String.valueOf(dataBean.getSfhj()));
        TextView result4 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult4);
        result4.setText(String.valueOf(dataBean.getZtzsy()));
        TextView result5 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult5);
        result5.setText(String.valueOf(dataBean.getZykbl()));
    }

    /**
     * The first five rows match Shanghai A. Result5 instead takes rmb, the row setSHBG labels as a
     * yuan conversion. The ratio zykbl moves to Result6, which visibleView has made visible again.
     */
    private final void resultSHBG(StockInvestmentGainsAndLossesBean.DataBean dataBean) {
        TextView result0 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult0);
        result0.setText(String.valueOf(dataBean.getGhf()));
        TextView result1 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult1);
        result1.setText(String.valueOf(dataBean.getYhs()));
        TextView result2 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult2);
        result2.setText(String.valueOf(dataBean.getQsyj()));
        TextView result3 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult3);
        result3.setText(String.valueOf(dataBean.getSfhj()));
        TextView result4 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult4);
        result4.setText(String.valueOf(dataBean.getZtzsy()));
        TextView result5 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult5);
        result5.setText(String.valueOf(dataBean.getRmb()));
        TextView result6 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult6);
        result6.setText(String.valueOf(dataBean.getZykbl()));
    }

    /**
     * Shenzhen A has no fee row, so ghf is not written and every value shifts up one row: yhs
     * lands in Result0 and zykbl in Result4, matching setSZAG's labels. Result5 and Result6 stay
     * hidden and are not written.
     */
    private final void resultSZAG(StockInvestmentGainsAndLossesBean.DataBean dataBean) {
        TextView result0 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult0);
        result0.setText(String.valueOf(dataBean.getYhs()));
        TextView result1 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult1);
        result1.setText(String.valueOf(dataBean.getQsyj()));
        TextView result2 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult2);
        result2.setText(String.valueOf(dataBean.getSfhj()));
        TextView result3 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult3);
        result3.setText(String.valueOf(dataBean.getZtzsy()));
        TextView result4 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult4);
        result4.setText(String.valueOf(dataBean.getZykbl()));
    }

    /**
     * Writes the same seven getters to the same rows as resultSHBG. Only the currency labels from
     * setSZBG differ.
     */
    private final void resultSZBG(StockInvestmentGainsAndLossesBean.DataBean dataBean) {
        TextView result0 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult0);
        result0.setText(String.valueOf(dataBean.getGhf()));
        TextView result1 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult1);
        result1.setText(String.valueOf(dataBean.getYhs()));
        TextView result2 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult2);
        result2.setText(String.valueOf(dataBean.getQsyj()));
        TextView result3 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult3);
        result3.setText(String.valueOf(dataBean.getSfhj()));
        TextView result4 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult4);
        result4.setText(String.valueOf(dataBean.getZtzsy()));
        TextView result5 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult5);
        result5.setText(String.valueOf(dataBean.getRmb()));
        TextView result6 = (TextView) getView().findViewById(AppIds.et_conversionUtilResult6);
        result6.setText(String.valueOf(dataBean.getZykbl()));
    }

    /**
     * Relabels the form for Shanghai A. Each row has an L view for the name and an R view for the
     * unit, here yuan. Edit7 asks for a fee rate per thousand shares, and six result rows are
     * labelled in the order resultSHAG fills them.
     */
    private final void setSHAG() {
        visibleView();
        TextView edit1HintL = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit1HintL);
        // The left labels for Edit1 to Edit6 read the same in all four markets. Only the R units
        // and the commission note change with the currency.
        edit1HintL.setText("股票买入价：");
        TextView edit1HintR = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit1HintR);
        edit1HintR.setText("元/股");
        TextView edit2HintL = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit2HintL);
        edit2HintL.setText("股票买入数量：");
        TextView edit2HintR = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit2HintR);
        edit2HintR.setText("股");
        TextView edit3HintL = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit3HintL);
        edit3HintL.setText("股票卖出价：");
        TextView edit3HintR = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit3HintR);
        edit3HintR.setText("元/股");
        TextView edit4HintL = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit4HintL);
        edit4HintL.setText("股票卖出数量：");
        TextView edit4HintR = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit4HintR);
        edit4HintR.setText("股");
        TextView edit5HintL = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit5HintL);
        edit5HintL.setText("券商佣金比率：");
        TextView edit5HintR = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit5HintR);
        edit5HintR.setText("% (不足5元按5元收取)");
        TextView edit6HintL = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit6HintL);
        edit6HintL.setText("印花税税率：");
        TextView edit6HintR = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit6HintR);
        edit6HintR.setText("% (仅在卖出时征收)");
        TextView edit7HintL = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit7HintL);
        edit7HintL.setText("过户费费率：");
        TextView edit7HintR = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit7HintR);
        // The unit text notes a per-thousand-shares rate with a minimum charge. The fee itself is
        // computed by FinanceRepository, not here.
        edit7HintR.setText("元/千股 (最低收取1元)");
        TextView result0HintL = (TextView) getView().findViewById(AppIds.et_conversionUtilResult0HintL);
        result0HintL.setText("过户费：");
        TextView result0HintR = (TextView) getView().findViewById(AppIds.et_conversionUtilResult0HintR);
        result0HintR.setText("元");
        TextView result1HintL = (TextView) getView().findViewById(AppIds.et_conversionUtilResult1HintL);
        result1HintL.setText("印花税：");
        TextView result1HintR = (TextView) getView().findViewById(AppIds.et_conversionUtilResult1HintR);
        result1HintR.setText("元");
        TextView result2HintL = (TextView) getView().findViewById(AppIds.et_conversionUtilResult2HintL);
        result2HintL.setText("券商佣金：");
        TextView result2HintR = (TextView) getView().findViewById(AppIds.et_conversionUtilResult2HintR);
        result2HintR.setText("元");
        TextView result3HintL = (TextView) getView().findViewById(AppIds.et_conversionUtilResult3HintL);
        result3HintL.setText("税费合计：");
        TextView result3HintR = (TextView) getView().findViewById(AppIds.et_conversionUtilResult3HintR);
        result3HintR.setText("元");
        TextView result4HintL = (TextView) getView().findViewById(AppIds.et_conversionUtilResult4HintL);
        result4HintL.setText("总体投资损益：");
        TextView result4HintR = (TextView) getView().findViewById(AppIds.et_conversionUtilResult4HintR);
        result4HintR.setText("元");
        TextView result5HintL = (TextView) getView().findViewById(AppIds.et_conversionUtilResult5HintL);
        result5HintL.setText("总体盈亏比例：");
        TextView result5HintR = (TextView) getView().findViewById(AppIds.et_conversionUtilResult5HintR);
        result5HintR.setText("%");
        LinearLayout result6Box = (LinearLayout) getView().findViewById(AppIds.ll_conversionUtilResult6Box);
        // Shanghai A shares output only six values, so slot 6 is removed from the
        // layout.
        result6Box.setVisibility(View.GONE);
    }

    /**
     * Restores every box that any market hides (Edit7, Result5, Result6). Each
     * setX calls this first, so a box hidden by an earlier choice does not stay hidden.
     */
    private final void visibleView() {
        LinearLayout edit7Box = (LinearLayout) getView().findViewById(AppIds.ll_conversionUtilEdit7Box);
        edit7Box.setVisibility(View.VISIBLE);
        LinearLayout result5Box = (LinearLayout) getView().findViewById(AppIds.ll_conversionUtilResult5Box);
        result5Box.setVisibility(View.VISIBLE);
        LinearLayout result6Box = (LinearLayout) getView().findViewById(AppIds.ll_conversionUtilResult6Box);
        result6Box.setVisibility(View.VISIBLE);
    }

    /**
     * Relabels the form for Shanghai B with US dollar units. Nothing is hidden afterwards, so all
     * seven result rows stay visible. Edit7 becomes a settlement fee rate in percent, and Result0
     * becomes the settlement fee.
     */
    private final void setSHBG() {
        visibleView();
        TextView edit1HintL = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit1HintL);
        edit1HintL.setText("股票买入价：");
        TextView edit1HintR = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit1HintR);
        edit1HintR.setText("美元/股");
        TextView edit2HintL = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit2HintL);
        edit2HintL.setText("股票买入数量：");
        TextView edit2HintR = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit2HintR);
        edit2HintR.setText("股");
        TextView edit3HintL = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit3HintL);
        edit3HintL.setText("股票卖出价：");
        TextView edit3HintR = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit3HintR);
        edit3HintR.setText("美元/股");
        TextView edit4HintL = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit4HintL);
        edit4HintL.setText("股票卖出数量：");
        TextView edit4HintR = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit4HintR);
        edit4HintR.setText("股");
        TextView edit5HintL = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit5HintL);
        edit5HintL.setText("券商佣金比率：");
        TextView edit5HintR = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit5HintR);
        edit5HintR.setText("% (不足5美元按5美元收取)");
        TextView edit6HintL = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit6HintL);
        edit6HintL.setText("印花税税率：");
        TextView edit6HintR = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit6HintR);
        edit6HintR.setText("% (仅在卖出时征收)");
        TextView edit7HintL = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit7HintL);
        edit7HintL.setText("结算费费率：");
        TextView edit7HintR = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit7HintR);
        edit7HintR.setText("%");
        TextView result0HintL = (TextView) getView().findViewById(AppIds.et_conversionUtilResult0HintL);
        result0HintL.setText("结算费：");
        TextView result0HintR = (TextView) getView().findViewById(AppIds.et_conversionUtilResult0HintR);
        result0HintR.setText("美元");
        TextView result1HintL = (TextView) getView().findViewById(AppIds.et_conversionUtilResult1HintL);
        result1HintL.setText("印花税：");
        TextView result1HintR = (TextView) getView().findViewById(AppIds.et_conversionUtilResult1HintR);
        result1HintR.setText("美元");
        TextView result2HintL = (TextView) getView().findViewById(AppIds.et_conversionUtilResult2HintL);
        result2HintL.setText("券商佣金：");
        TextView result2HintR = (TextView) getView().findViewById(AppIds.et_conversionUtilResult2HintR);
        result2HintR.setText("美元");
        TextView result3HintL = (TextView) getView().findViewById(AppIds.et_conversionUtilResult3HintL);
        result3HintL.setText("税费合计：");
        TextView result3HintR = (TextView) getView().findViewById(AppIds.et_conversionUtilResult3HintR);
        result3HintR.setText("美元");
        TextView result4HintL = (TextView) getView().findViewById(AppIds.et_conversionUtilResult4HintL);
        result4HintL.setText("总体投资损益：");
        TextView result4HintR = (TextView) getView().findViewById(AppIds.et_conversionUtilResult4HintR);
        result4HintR.setText("美元");
        TextView result5HintL = (TextView) getView().findViewById(AppIds.et_conversionUtilResult5HintL);
        // The left label of Result5 is cleared, so that row shows only a value and a unit noting
        // conversion to yuan, under the dollar total above it.
        result5HintL.setText("");
        TextView result5HintR = (TextView) getView().findViewById(AppIds.et_conversionUtilResult5HintR);
        result5HintR.setText("元 (折算为人民币)");
        // The ratio moves down to Result6 here, where resultSHBG writes zykbl.
        TextView result6HintL = (TextView) getView().findViewById(AppIds.et_conversionUtilResult6HintL);
        result6HintL.setText("总体盈亏比例：");
        TextView result6HintR = (TextView) getView().findViewById(AppIds.et_conversionUtilResult6HintR);
        result6HintR.setText("%");
    }

    /**
     * Relabels the form for Shenzhen A with yuan units. Only five result rows are used, labelled
     * in the order resultSZAG writes them.
     */
    private final void setSZAG() {
        visibleView();
        TextView edit1HintL = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit1HintL);
        edit1HintL.setText("股票买入价：");
        TextView edit1HintR = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit1HintR);
        edit1HintR.setText("元/股");
        TextView edit2HintL = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit2HintL);
        edit2HintL.setText("股票买入数量：");
        TextView edit2HintR = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit2HintR);
        edit2HintR.setText("股");
        TextView edit3HintL = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit3HintL);
        edit3HintL.setText("股票卖出价：");
        TextView edit3HintR = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit3HintR);
        edit3HintR.setText("元/股");
        TextView edit4HintL = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit4HintL);
        edit4HintL.setText("股票卖出数量：");
        TextView edit4HintR = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit4HintR);
        edit4HintR.setText("股");
        TextView edit5HintL = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit5HintL);
        edit5HintL.setText("券商佣金比率：");
        TextView edit5HintR = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit5HintR);
        edit5HintR.setText("% (不足5元按5元收取)");
        TextView edit6HintL = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit6HintL);
        edit6HintL.setText("印花税税率：");
        TextView edit6HintR = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit6HintR);
        edit6HintR.setText("% (仅在卖出时征收)");
        // Hidden, not removed. Edit7 is still read by onCalculation, but skips its empty-input
        // check.
        LinearLayout edit7Box = (LinearLayout) getView().findViewById(AppIds.ll_conversionUtilEdit7Box);
        edit7Box.setVisibility(View.GONE);
        // With the fee row gone, Result0 now holds stamp tax, and every later label sits one row
        // higher than in setSHAG.
        TextView result0HintL = (TextView) getView().findViewById(AppIds.et_conversionUtilResult0HintL);
        result0HintL.setText("印花税：");
        TextView result0HintR = (TextView) getView().findViewById(AppIds.et_conversionUtilResult0HintR);
        result0HintR.setText("元");
        TextView result1HintL = (TextView) getView().findViewById(AppIds.et_conversionUtilResult1HintL);
        result1HintL.setText("券商佣金：");
        TextView result1HintR = (TextView) getView().findViewById(AppIds.et_conversionUtilResult1HintR);
        result1HintR.setText("元");
        TextView result2HintL = (TextView) getView().findViewById(AppIds.et_conversionUtilResult2HintL);
        result2HintL.setText("税费合计：");
        TextView result2HintR = (TextView) getView().findViewById(AppIds.et_conversionUtilResult2HintR);
        result2HintR.setText("元");
        TextView result3HintL = (TextView) getView().findViewById(AppIds.et_conversionUtilResult3HintL);
        result3HintL.setText("总体投资损益：");
        TextView result3HintR = (TextView) getView().findViewById(AppIds.et_conversionUtilResult3HintR);
        result3HintR.setText("元");
        TextView result4HintL = (TextView) getView().findViewById(AppIds.et_conversionUtilResult4HintL);
        result4HintL.setText("总体盈亏比例：");
        TextView result4HintR = (TextView) getView().findViewById(AppIds.et_conversionUtilResult4HintR);
        result4HintR.setText("%");
        // Both Result5 and Result6 are hidden, since resultSZAG fills only Result0 to Result4.
        // Choosing another market later brings them back through visibleView.
        LinearLayout result5Box = (LinearLayout) getView().findViewById(AppIds.ll_conversionUtilResult5Box);
        result5Box.setVisibility(View.GONE);
        LinearLayout result6Box = (LinearLayout) getView().findViewById(AppIds.ll_conversionUtilResult6Box);
        result6Box.setVisibility(View.GONE);
    }

    /**
     * Same row layout as setSHBG but with Hong Kong dollar units. Result5 again shows the yuan
     * conversion, and no box is hidden after visibleView.
     */
    private final void setSZBG() {
        visibleView();
        TextView edit1HintL = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit1HintL);
        edit1HintL.setText("股票买入价：");
        TextView edit1HintR = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit1HintR);
        edit1HintR.setText("港元/股");
        TextView edit2HintL = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit2HintL);
        edit2HintL.setText("股票买入数量：");
        TextView edit2HintR = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit2HintR);
        edit2HintR.setText("股");
        TextView edit3HintL = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit3HintL);
        edit3HintL.setText("股票卖出价：");
        TextView edit3HintR = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit3HintR);
        edit3HintR.setText("港元/股");
        TextView edit4HintL = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit4HintL);
        edit4HintL.setText("股票卖出数量：");
        TextView edit4HintR = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit4HintR);
        edit4HintR.setText("股");
        TextView edit5HintL = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit5HintL);
        edit5HintL.setText("券商佣金比率：");
        TextView edit5HintR = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit5HintR);
        edit5HintR.setText("% (不足5港元按5港元收取)");
        TextView edit6HintL = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit6HintL);
        edit6HintL.setText("印花税税率：");
        TextView edit6HintR = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit6HintR);
        edit6HintR.setText("% (仅在卖出时征收)");
        TextView edit7HintL = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit7HintL);
        // As in Shanghai B, Edit7 is a settlement fee rate in percent, and Result0 is labelled as
        // the settlement fee to match ghf in resultSZBG.
        edit7HintL.setText("结算费费率：");
        TextView edit7HintR = (TextView) getView().findViewById(AppIds.et_conversionUtilEdit7HintR);
        edit7HintR.setText("%");
        TextView result0HintL = (TextView) getView().findViewById(AppIds.et_conversionUtilResult0HintL);
        result0HintL.setText("结算费：");
        TextView result0HintR = (TextView) getView().findViewById(AppIds.et_conversionUtilResult0HintR);
        result0HintR.setText("港元");
        TextView result1HintL = (TextView) getView().findViewById(AppIds.et_conversionUtilResult1HintL);
        result1HintL.setText("印花税：");
        TextView result1HintR = (TextView) getView().findViewById(AppIds.et_conversionUtilResult1HintR);
        result1HintR.setText("港元");
        TextView result2HintL = (TextView) getView().findViewById(AppIds.et_conversionUtilResult2HintL);
        result2HintL.setText("券商佣金：");
        TextView result2HintR = (TextView) getView().findViewById(AppIds.et_conversionUtilResult2HintR);
        result2HintR.setText("港元");
        TextView result3HintL = (TextView) getView().findViewById(AppIds.et_conversionUtilResult3HintL);
        result3HintL.setText("税费合计：");
        TextView result3HintR = (TextView) getView().findViewById(AppIds.et_conversionUtilResult3HintR);
        result3HintR.setText("港元");
        TextView result4HintL = (TextView) getView().findViewById(AppIds.et_conversionUtilResult4HintL);
        result4HintL.setText("总体投资损益：");
        TextView result4HintR = (TextView) getView().findViewById(AppIds.et_conversionUtilResult4HintR);
        result4HintR.setText("港元");
        TextView result5HintL = (TextView) getView().findViewById(AppIds.et_conversionUtilResult5HintL);
        result5HintL.setText("");
        TextView result5HintR = (TextView) getView().findViewById(AppIds.et_conversionUtilResult5HintR);
        result5HintR.setText("元 (折算为人民币)");
        TextView result6HintL = (TextView) getView().findViewById(AppIds.et_conversionUtilResult6HintL);
        result6HintL.setText("总体盈亏比例：");
        TextView result6HintR = (TextView) getView().findViewById(AppIds.et_conversionUtilResult6HintR);
        result6HintR.setText("%");
    }

    /**
     * Empty nested class, instantiated by the static Companion field above.
     */
    public static final class Companion {
        public Companion() {
        }
    }
}
