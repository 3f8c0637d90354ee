package com.mivevo.xinjiyuan.mndxh.delete.tempate.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseFragment
import app.util.BeanUtil
import app.util.LogUtil
import app.util.ToastUtil
import com.mivevo.xinjiyuan.mndxh.delete.tempate.adapter.TemplateAdapter
import com.mivevo.xinjiyuan.mndxh.delete.tempate.entity.TemplateBean
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.xmybao.xg.siba.R
import kotlinx.android.synthetic.main.include_list_load.*

/**
 * 列表页
 *
 */
class TemplateListFragment : BaseFragment() {
    //region 内部变量
    val topFragment = this
    /**数据*/
    val data = arrayListOf<TemplateBean>()

    /**适配器*/
    val adapter = TemplateAdapter(data)

    /**当前页*/
    var page = 1

    /**上个页面传递过来的值*/
    lateinit var passedValue: String
    //endregion

    //region 内部方法
    /**
     * 初始化列表
     */
    private fun initList() {
        // Without the passed value no listeners are attached, so the list stays empty and only an
        // error is logged.
        if (passedValue.isNotEmpty()) {
            //列表适配器
            rv_list.adapter = adapter
            //数据显示排列样式
            rv_list.layoutManager = LinearLayoutManager(mActivity)
            //列表加载
            srl_listLoad.setOnRefreshListener(OnRefreshListener {
                // Pull-to-refresh starts over from page 1.
                loadData(false)
            })
            //列表加载更多
            srl_listLoad.setOnLoadMoreListener(OnLoadMoreListener {
                // Pulling up asks for the page after the current one.
                loadData(true)
            })
        } else {
            // The tag is the full class name, with a tab before the message.
            LogUtil.error(TemplateListFragment::class.java.name + "\t" + "无法正确获取值来初始化")
        }
    }

    /**
     * 加载数据
     */
    private fun loadData(load: Boolean) {
        // A refresh resets to the first page and a load-more advances by one, e.g. page 3 becomes
        // 4; the request below sends it after the passed value.
        page = if (load) page + 1 else 1
        // passedValue is sent as aa and the page number as aaa.
        TemplateBean.post(passedValue, page.toString(), object : StringCallback() {
            /**是否有返回正常的数据*/
            var result = false

            /**本次返回的数据*/
            val newData = arrayListOf<TemplateBean>()

            // The callback object is created fresh per call, so result starts false here anyway;
            // resetting it keeps the flag honest if the same callback is reused.
            override fun onStart(request: Request<String, out Request<Any, Request<*, *>>>?) {
                super.onStart(request)
                result = false
            }

            // Runs on the worker thread before onSuccess, so the rows are only collected here and
            // onSuccess hands them to the adapter's list on the main thread.
            override fun convertResponse(response: okhttp3.Response?): String {
                val tBeans = BeanUtil.getBean(response, TemplateBean::class.java) as List<TemplateBean>
                // An empty page counts the same as a failed one: newData stays empty and result
                // stays false.
                if (tBeans.isNotEmpty()) {
                    newData.addAll(tBeans)
                    result = true
                }
                // The parsed list is kept in newData; the raw string is still returned so the base
                // callback can deliver it to onSuccess.
                return super.convertResponse(response)
            }

            // Network and parse failures end here; onFinish still runs next and ends the spinner
            // with result false.
            override fun onError(response: Response<String>?) {
                super.onError(response)
                ToastUtil.showResToast(R.string.list_error)
            }

            override fun onSuccess(response: Response<String>?) {
                // The response can arrive after the fragment has detached, so views and toasts are
                // touched only while mActivity is set.
                if (mActivity != null) {
                    if (result) {
                        // Only a refresh replaces the old rows; a load-more appends, and an empty
                        // page leaves the existing rows untouched.
                        if (!load) {
                            data.clear()
                        }
                        // newData holds only this response's rows, because each loadData call
                        // creates its own callback object.
                        data.addAll(newData)
                        // Redraws the whole list, since a refresh can replace every row and a
                        // load-more appends any number of rows.
                        adapter.notifyDataSetChanged()
                    } else {
                        ToastUtil.showToast("暂无更多")
                    }
                }
            }

            override fun onFinish() {
                super.onFinish()
                if (mActivity != null) {
                    if (load) {
                        // Passing result tells the layout whether the load succeeded, so an empty
                        // or failed page ends the spinner as a failure.
                        srl_listLoad.finishLoadMore(result)
                    } else {
                        srl_listLoad.finishRefresh(result)
                    }
                }
            }
        })
    }
    //endregion

    //region 继承自BaseFragment的方法
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // include_list_load provides rv_list and srl_listLoad, which the synthetic import reaches.
        val view = inflater.inflate(R.layout.include_list_load, container, false)
        // A missing argument becomes an empty string, which initList and onStart treat as "do not
        // load".
        passedValue = arguments?.getString(KEY_PASSED_VALUE) ?: ""
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run once the view exists, because the synthetic rv_list and srl_listLoad lookups
        // read from getView().
        initList()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs after onViewCreated, so the listeners are in place before autoRefresh calls
        // loadData(false).
        if (passedValue.isNotEmpty() && data.isEmpty()) {
            // Loads automatically only on the first start; returning to a fragment that already
            // has rows keeps them instead of reloading.
            srl_listLoad.autoRefresh()
        }
    }
    //endregion

    companion object {
        /**传参用的key*/
        const val KEY_PASSED_VALUE = "NewAAA"

        /**
         * 创建新的页面
         */
        @JvmStatic
        fun newInstance(passedValue: String): TemplateListFragment {
            // The value goes into arguments, not a field, so it survives the fragment being
            // recreated.
            val args = Bundle()
            args.putString(KEY_PASSED_VALUE, passedValue)
            val fragment = TemplateListFragment()
            fragment.arguments = args
            return fragment
        }

    }
}
