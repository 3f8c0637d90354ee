/*
 * Computes stock trading fees for four market choices. Tapping the first field opens a popup list
 * of markets. Picking one stores the label in selectData, relabels the result rows and shows or
 * hides a fifth row. The calculate button checks that the four inputs are non-empty and maps the
 * label to a code through mapData. It then runs a background request with that code and the three
 * entered values, and the market's result method writes the returned fields into the rows.
 * onViewCreated must build the loading dialog and the popup before either click can be handled.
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

import com.mivevo.xinjiyuan.llxbhutil.entity.bean.conversion.stock.StockHandlingFeeBean;
import com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment.conversion.ConversionStockFragment;
import com.xmybao.xg.siba.R;

import app.util.TipDialogUtil;
import app.util.ToastUtil;
import app.util.api.FinanceRepository;
import app.task.BackgroundTask;
import app.task.TaskDispatcher;
import app.ui.base.BaseFragment;
import app.util.ext.BundleExtKt;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StockHandlingFeeFragment extends BaseFragment {

    public static final Companion Companion = new Companion(null);

    /**
     * The four market labels serve as mapData keys, popup titles and switch cases in both the
     * popup listener and onEnd, so changing one string changes all these uses together.
     */
    public static final String SHAG = "上海A股";

    public static final String SHBG = "上海B股";

    public static final String SZAG = "深圳A股";

    public static final String SZBG = "深圳B股";

    public final StockHandlingFeeFragment topFragment = this;

    public QMUIPopup selectObject;

    /**
     * Maps each market label to the code sent with the request; its insertion order is the order
     * of popup entries, and a label with no entry makes onCalculation stop with a toast.
     */
    public final LinkedHashMap<String, String> mapData = new LinkedHashMap();

    /**
     * Starts as a placeholder that is not a mapData key, so pressing calculate before choosing a
     * market finds no code and shows the cannot-identify toast.
     */
    public String selectData = "点击选择";

    /**
     * Shown when a request starts and dismissed in onEnd, but only while mActivity is non-null.
     */
    public QMUITipDialog loading;

    public StockHandlingFeeFragment() {
        // Fills mapData before any view exists, so initView can build the popup titles from its
        // keys.
        BundleExtKt.putData(mapData, SHAG, "shag");
        BundleExtKt.putData(mapData, SHBG, "shbg");
        BundleExtKt.putData(mapData, SZAG, "szag");
        BundleExtKt.putData(mapData, SZBG, "szbg");

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conversion_stock_handing_fee, container, false);
        // The calculate button and the first field are the two ids that onClick handles.
        setOnClick(view, R.id.btn_conversionUtilCalculation,R.id.et_conversionUtilEdit0);
        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created here rather than per request, so onCalculation relies on onViewCreated having
        // run first.
        loading = TipDialogUtil.INSTANCE.createLoadingDialog(mActivity);
        initView();
    }

    private void initView() {
        // Titles come from mapData keys in iteration order, so adapter position N and
        // titles.get(N) name the same market.
        final ArrayList<String> titles = new ArrayList<>();
        for (Map.Entry<String, String> entry : mapData.entrySet()) {
            String key = entry.getKey();
            titles.add(key);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mActivity, R.layout.list_item_quotation_search_result, titles);
        // A list popup 200dp wide and 200dp tall; the listener closes over titles so the clicked
        // position indexes the same list the adapter shows.
        selectObject = QMUIPopups.listPopup(mActivity, QMUIDisplayHelper.dp2px(mActivity,200), QMUIDisplayHelper.dp2px(mActivity,200), adapter, new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                selectData = titles.get(position);
                // Writing the label into the first field makes its text non-empty, which is what
                // lets the first emptiness check in onCalculation pass.
                TextView et_conversionUtilEdit0= getView().findViewById(R.id.et_conversionUtilEdit0);
                et_conversionUtilEdit0.setText(selectData);
                switch (selectData) {
                    case StockHandlingFeeFragment.SHAG:
                        setSHAG();
                        break;
                    case StockHandlingFeeFragment.SHBG:
                        setSHBG();
                        break;
                    case StockHandlingFeeFragment.SZAG:
                        setSZAG();
                        break;
                    case StockHandlingFeeFragment.SZBG:
                        setSZBG();
                        break;
                    // Reached only if mapData holds a key other than the four constants.
                    default:
                        ToastUtil.INSTANCE.showToast("无法识别该对象");
                        break;
                }
                // The popup closes after every pick, including the unrecognised case.
                selectObject.dismiss();
            }
        });

    }

    /**
     * 计算
     */
    private void onCalculation() {
        // Holds the market code in a final reference so the anonymous task can read it after this
        // method returns.
        final Ref.ObjectRef<String> type = new Ref.ObjectRef<>();
        type.element = "";
        // Order matters: index 0 is the market label text, indexes 1 to 3 are the three numeric
        // fields; only 1 to 3 go to the request, while index 0 is only checked for emptiness.
        final ArrayList<String> data = new ArrayList<>();
        final TextView et_conversionUtilEdit0 = getView().findViewById(R.id.et_conversionUtilEdit0);
        BundleExtKt.addData(data, et_conversionUtilEdit0.getText().toString());
        final EditText et_conversionUtilEdit1 = getView().findViewById(R.id.et_conversionUtilEdit1);
        BundleExtKt.addData(data, et_conversionUtilEdit1.getText().toString());
        final EditText et_conversionUtilEdit2 = getView().findViewById(R.id.et_conversionUtilEdit2);
        BundleExtKt.addData(data, et_conversionUtilEdit2.getText().toString());
        final EditText et_conversionUtilEdit3 = getView().findViewById(R.id.et_conversionUtilEdit3);
        BundleExtKt.addData(data, et_conversionUtilEdit3.getText().toString());
        // Scans every collected value and returns at the first empty one; for example, an empty
        // third field shows the empty-data toast and no request starts. Only when the iterator
        // runs out does the code lookup and request happen.
        Iterator<String> iterator = data.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                String code = mapData.get(selectData);
                // A label missing from mapData yields null, turned into "" so the length check
                // below rejects it.
                type.element = code != null ? code : "";
                if (type.element.length() == 0) {
                    ToastUtil.INSTANCE.showToast("无法识别该交易对象!");
                    return;
                }
                final ArrayList<View> resultViews = new ArrayList<>();
                TextView et_conversionUtilResult1 = getView().findViewById(R.id.et_conversionUtilResult1);
                BundleExtKt.addData(resultViews,et_conversionUtilResult1);
                TaskDispatcher.run(new BackgroundTask() {
                    private boolean result;
                    private StockHandlingFeeBean.DataBean resultData;

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Reset at the start of each run, so a task that fails before setting it
                        // ends on the error branch.
                        result=false;
                        loading.show();
                    }

                    @Override
                    public void onProcess() {
                        // result becomes true only after getStockHandlingFee and getData both
                        // return; if either throws, onEnd sees false and shows the shared error
                        // message.
                        resultData=FinanceRepository.INSTANCE.getStockHandlingFee(type.element,data.get(1),data.get(2),data.get(3)).getData();
                        result=true;
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        // When the fragment has lost its activity nothing runs, including the
                        // dialog dismiss.
                        if (mActivity!=null) {
                            if (result){
                                // Reads selectData when the task ends rather than when it started,
                                // so the rows filled follow whatever market is selected at that
                                // moment.
                                switch (selectData) {
                                    case SHAG:
                                        resultSHAG(resultData);
                                        break;
                                    case SHBG:
                                        resultSHBG(resultData);
                                        break;
                                    case SZAG:
                                        resultSZAG(resultData);
                                        break;
                                    case SZBG:
                                        resultSZBG(resultData);
                                        break;
                                    default:
                                        break;
                                }
                            }else {
                                // The error text is shared with ConversionStockFragment through
                                // its Companion.
                                ToastUtil.INSTANCE.showToast(ConversionStockFragment.Companion.getERROR_MSG());
                            }

                            loading.dismiss();
                        }
                    }
                }, null, 2, null);
                return;
            }
            String value = iterator.next();
            if (value.length() == 0) {
                ToastUtil.INSTANCE.showToast("数据不能为空，请检查！");
                return;
            }
        }
    }

    /**
     * 结果-上海A股
     */
    private void resultSHAG(StockHandlingFeeBean.DataBean data) {
        // Fills four rows; row 3 takes getGhf to match the label setSHAG puts there, and row 4
        // stays hidden for this market.
        TextView et_conversionUtilResult0= getView().findViewById(R.id.et_conversionUtilResult0);
        et_conversionUtilResult0.setText(String.valueOf(data.getTotal()));
        TextView et_conversionUtilResult1= getView().findViewById(R.id.et_conversionUtilResult1);
        et_conversionUtilResult1.setText(String.valueOf(data.getYhs()));
        TextView et_conversionUtilResult2= getView().findViewById(R.id.et_conversionUtilResult2);
        et_conversionUtilResult2.setText(String.valueOf(data.getYj()));
        TextView et_conversionUtilResult3= getView().findViewById(R.id.et_conversionUtilResult3);
        et_conversionUtilResult3.setText(String.valueOf(data.getGhf()));
    }

    /**
     * 结果-上海B股
     */
    private void resultSHBG(StockHandlingFeeBean.DataBean data) {
        // Fills all five rows; row 3 takes getJsf and row 4 takes getGhf, matching the labels set
        // by setSHBG.
        TextView et_conversionUtilResult0= getView().findViewById(R.id.et_conversionUtilResult0);
        et_conversionUtilResult0.setText(String.valueOf(data.getTotal()));
        TextView et_conversionUtilResult1= getView().findViewById(R.id.et_conversionUtilResult1);
        et_conversionUtilResult1.setText(String.valueOf(data.getYhs()));
        TextView et_conversionUtilResult2= getView().findViewById(R.id.et_conversionUtilResult2);
        et_conversionUtilResult2.setText(String.valueOf(data.getYj()));
        TextView et_conversionUtilResult3= getView().findViewById(R.id.et_conversionUtilResult3);
        et_conversionUtilResult3.setText(String.valueOf(data.getJsf()));
        TextView et_conversionUtilResult4= getView().findViewById(R.id.et_conversionUtilResult4);
        et_conversionUtilResult4.setText(String.valueOf(data.getGhf()));
    }

    /**
     * 结果-深圳A股
     */
    private void resultSZAG(StockHandlingFeeBean.DataBean data) {
        // Fills four rows; row 3 takes getJggsf to match setSZAG, and row 4 is left untouched
        // because it is hidden.
        TextView et_conversionUtilResult0= getView().findViewById(R.id.et_conversionUtilResult0);
        et_conversionUtilResult0.setText(String.valueOf(data.getTotal()));
        TextView et_conversionUtilResult1= getView().findViewById(R.id.et_conversionUtilResult1);
        et_conversionUtilResult1.setText(String.valueOf(data.getYhs()));
        TextView et_conversionUtilResult2= getView().findViewById(R.id.et_conversionUtilResult2);
        et_conversionUtilResult2.setText(String.valueOf(data.getYj()));
        TextView et_conversionUtilResult3= getView().findViewById(R.id.et_conversionUtilResult3);
        et_conversionUtilResult3.setText(String.valueOf(data.getJggsf()));
    }

    /**
     * 结果-深圳B股
     */
    private void resultSZBG(StockHandlingFeeBean.DataBean data) {
        // Fills five rows; row 3 takes getJygf and row 4 takes getJsf, matching the labels set by
        // setSZBG.
        TextView et_conversionUtilResult0= getView().findViewById(R.id.et_conversionUtilResult0);
        et_conversionUtilResult0.setText(String.valueOf(data.getTotal()));
        TextView et_conversionUtilResult1= getView().findViewById(R.id.et_conversionUtilResult1);
        et_conversionUtilResult1.setText(String.valueOf(data.getYhs()));
        TextView et_conversionUtilResult2= getView().findViewById(R.id.et_conversionUtilResult2);
        et_conversionUtilResult2.setText(String.valueOf(data.getYj()));
        TextView et_conversionUtilResult3= getView().findViewById(R.id.et_conversionUtilResult3);
        et_conversionUtilResult3.setText(String.valueOf(data.getJygf()));
        TextView et_conversionUtilResult4= getView().findViewById(R.id.et_conversionUtilResult4);
        et_conversionUtilResult4.setText(String.valueOf(data.getJsf()));
    }

    /**
     * 设置提示-上海A股
     */
    private void setSHAG() {
        // Like setSZAG: the shared reset shows row 4, and the hide below removes it again, since
        // this market has four rows.
        visibleView();
        TextView et_conversionUtilResult0HintL= getView().findViewById(R.id.et_conversionUtilResult0HintL);
        et_conversionUtilResult0HintL.setText("须交纳的股票交易手续费共计：");
        TextView et_conversionUtilResult1HintL= getView().findViewById(R.id.et_conversionUtilResult1HintL);
        et_conversionUtilResult1HintL.setText("包括：印花税：");
        TextView et_conversionUtilResult2HintL= getView().findViewById(R.id.et_conversionUtilResult2HintL);
        et_conversionUtilResult2HintL.setText("佣金：");
        TextView et_conversionUtilResult3HintL= getView().findViewById(R.id.et_conversionUtilResult3HintL);
        et_conversionUtilResult3HintL.setText("过户费：");
        LinearLayout ll_conversionUtilResult4Box= getView().findViewById(R.id.ll_conversionUtilResult4Box);
        ll_conversionUtilResult4Box.setVisibility(View.GONE);
    }

    /**
     * 设置提示-上海B股
     */
    private void setSHBG() {
        // Row 4 stays visible after the reset, because this market fills five rows and labels row
        // 4 below.
        visibleView();
        TextView et_conversionUtilResult0HintL= getView().findViewById(R.id.et_conversionUtilResult0HintL);
        et_conversionUtilResult0HintL.setText("须交纳的股票交易手续费共计：");
        TextView et_conversionUtilResult1HintL= getView().findViewById(R.id.et_conversionUtilResult1HintL);
        et_conversionUtilResult1HintL.setText("包括：印花税：");
        TextView et_conversionUtilResult2HintL= getView().findViewById(R.id.et_conversionUtilResult2HintL);
        et_conversionUtilResult2HintL.setText("佣金：");
        TextView et_conversionUtilResult3HintL= getView().findViewById(R.id.et_conversionUtilResult3HintL);
        et_conversionUtilResult3HintL.setText("结算费：");
        TextView et_conversionUtilResult4HintL= getView().findViewById(R.id.et_conversionUtilResult4HintL);
        et_conversionUtilResult4HintL.setText("过户费：");
    }

    /**
     * 设置提示-深圳A股
     */
    private void setSZAG() {
        // The reset then hide keeps row 4 hidden no matter which market was picked before.
        visibleView();
        TextView et_conversionUtilResult0HintL= getView().findViewById(R.id.et_conversionUtilResult0HintL);
        et_conversionUtilResult0HintL.setText("须交纳的股票交易手续费共计：");
        TextView et_conversionUtilResult1HintL= getView().findViewById(R.id.et_conversionUtilResult1HintL);
        et_conversionUtilResult1HintL.setText("包括：印花税：");
        TextView et_conversionUtilResult2HintL= getView().findViewById(R.id.et_conversionUtilResult2HintL);
        et_conversionUtilResult2HintL.setText("佣金：");
        TextView et_conversionUtilResult3HintL= getView().findViewById(R.id.et_conversionUtilResult3HintL);
        et_conversionUtilResult3HintL.setText("监管和经手费：");
        LinearLayout ll_conversionUtilResult4Box= getView().findViewById(R.id.ll_conversionUtilResult4Box);
        ll_conversionUtilResult4Box.setVisibility(View.GONE);
    }

    /**
     * 设置提示-深圳B股
     */
    private void setSZBG() {
        // Like setSHBG, row 4 stays visible and gets its own label.
        visibleView();
        TextView et_conversionUtilResult0HintL= getView().findViewById(R.id.et_conversionUtilResult0HintL);
        et_conversionUtilResult0HintL.setText("须交纳的股票交易手续费共计：");
        TextView et_conversionUtilResult1HintL= getView().findViewById(R.id.et_conversionUtilResult1HintL);
        et_conversionUtilResult1HintL.setText("包括：印花税：");
        TextView et_conversionUtilResult2HintL= getView().findViewById(R.id.et_conversionUtilResult2HintL);
        et_conversionUtilResult2HintL.setText("佣金：");
        TextView et_conversionUtilResult3HintL= getView().findViewById(R.id.et_conversionUtilResult3HintL);
        et_conversionUtilResult3HintL.setText("交易规费：");
        TextView et_conversionUtilResult4HintL= getView().findViewById(R.id.et_conversionUtilResult4HintL);
        et_conversionUtilResult4HintL.setText("结算费：");
    }

    /**
     * 显示布局
     */
    private void visibleView() {
        // The shared reset every label method calls first, so row 4 is visible unless that method
        // hides it again.
        LinearLayout ll_conversionUtilResult4Box= getView().findViewById(R.id.ll_conversionUtilResult4Box);
        ll_conversionUtilResult4Box.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(final View v) {
        super.onClick(v);
        // A null view yields a null id, so neither branch runs.
        Integer id = v != null ? v.getId() : null;
        if (id != null && id == R.id.btn_conversionUtilCalculation) {
            onCalculation();
        } else if (id != null && id == R.id.et_conversionUtilEdit0) {
            // Opens the market list anchored to the tapped field; selectObject was built in
            // initView during onViewCreated.
            selectObject.show(v);
        }
    }

    /**
     * Has no members; it only backs the static Companion field.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
