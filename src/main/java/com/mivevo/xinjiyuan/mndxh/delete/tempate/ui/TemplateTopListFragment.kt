/*
 * Shows a paged list under a title bar. Pull-to-refresh reloads the first page, and load-more
 * appends the next one. onCreateView reads the passed value, and onViewCreated builds the bar.
 * Only for a non-empty value does it wire the RecyclerView and both listeners. onStart starts a
 * refresh while the list is empty. Each load posts the value and page number. The callback gathers
 * parsed rows into its own newData, and onSuccess then merges them into data, the list the adapter
 * was built on, before notifying it.
 */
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
import kotlinx.android.synthetic.main.include_top_list_load.*

/**
 * 带有上部标题的列表页
 */
class TemplateTopListFragment : BaseFragment() {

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

    /**标题*/
    lateinit var topTitle: String
    //endregion

    //region 内部方法
    /**
     * 初始化列表
     */
    private fun initList() {
        //列表
        if (passedValue.isNotEmpty()) {
            //列表适配器
            rv_list.adapter = adapter
            //数据显示排列样式
            rv_list.layoutManager = LinearLayoutManager(mActivity)
            //列表加载
            srl_listLoad.setOnRefreshListener(OnRefreshListener {
                // A refresh passes false, so loadData resets page to 1 and onSuccess clears data
                // before adding the new rows.
                loadData(false)
            })
            //列表加载更多
            srl_listLoad.setOnLoadMoreListener(OnLoadMoreListener {
                // Load-more passes true, so page advances by one and the new rows are appended
                // after the existing ones.
                loadData(true)
            })
        } else {
            // With no value, neither the adapter nor the listeners are attached, and onStart's
            // check keeps autoRefresh from running.
            LogUtil.error(TemplateTopListFragment::class.java.name + "\t" + "无法正确获取值来初始化")
        }
    }

    /**初始化标题栏*/
    private fun initTop() {
        //头部
        qtb_topMain.addLeftImageButton(R.drawable.ic_return, R.id.topLeft).setOnClickListener { pop() }
        // topTitle is set to an empty string in onCreateView, so the bar shows no title text.
        qtb_topMain.setTitle(topTitle)
    }

    /**
     * 加载数据
     */
    private fun loadData(load: Boolean) {
        // Refresh resets to page 1, load-more adds one, e.g. 2 becomes 3; the request below sends
        // it after the passed value.
        page = if (load) page + 1 else 1
        TemplateBean.post(passedValue, page.toString(), object : StringCallback() {
            /**是否有返回正常的数据*/
            var result = false

            /**本次返回的数据*/
            val newData = arrayListOf<TemplateBean>()

            override fun onStart(request: Request<String, out Request<Any, Request<*, *>>>?) {
                super.onStart(request)
                result = false
            }

            override fun convertResponse(response: okhttp3.Response?): String {
                val tBeans = BeanUtil.getBean(response, TemplateBean::class.java)
                if (tBeans != null) {
                    val list = tBeans as List<TemplateBean>
                    if (list.isNotEmpty()) {
                        // Collected on this worker thread; onSuccess puts them in the adapter's
                        // list on the main thread.
                        newData.addAll(list)
                        // For a null or empty list, result stays false, so onSuccess shows the
                        // no-more toast and onFinish ends the load with false.
                        result = true
                    }
                }
                // The parsed rows wait in newData; the raw string goes on to the base callback for
                // onSuccess.
                return super.convertResponse(response)
            }

            override fun onError(response: Response<String>?) {
                super.onError(response)
                // Only a toast is shown here; onFinish still runs afterwards and stops the refresh
                // or load-more indicator.
                ToastUtil.showResToast(R.string.list_error)
            }

            override fun onSuccess(response: Response<String>?) {
                if (mActivity != null) {
                    if (result) {
                        if (!load) {
                            // Clearing only on refresh means page 1 replaces the list, while, for
                            // example, page 3 adds its rows after those of pages 1 and 2.
                            data.clear()
                        }
                        data.addAll(newData)
                        // A full redraw covers both the replaced case and the appended case.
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
                        // load selects which indicator to stop, and result tells the layout
                        // whether the load succeeded.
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
        val view = inflater.inflate(R.layout.include_top_list_load, container, false)
        // Must be set before onViewCreated, because initTop reads this lateinit field and would
        // throw if it were unset.
        topTitle = ""
        passedValue = arguments?.getString(KEY_PASSED_VALUE) ?: ""
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //头部
        initTop()
        //列表
        initList()
    }

    override fun onStart() {
        super.onStart()
        // Refreshes only when a value exists, so the listener is attached, and nothing is loaded
        // yet, so coming back to the page keeps its rows instead of reloading.
        if (passedValue.isNotEmpty() && data.isEmpty()) {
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
        fun newInstance(passedValue: String): TemplateTopListFragment {
            // The value travels in the arguments Bundle so it survives recreation; onCreateView
            // reads it back under the same key.
            val args = Bundle()
            args.putString(KEY_PASSED_VALUE, passedValue)
            val fragment = TemplateTopListFragment()
            fragment.arguments = args
            return fragment
        }

    }
}
