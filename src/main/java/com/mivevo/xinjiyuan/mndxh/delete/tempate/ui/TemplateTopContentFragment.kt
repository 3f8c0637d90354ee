/*
 * Shows one page of HTML content under a title bar with a back button, loaded through a
 * pull-to-refresh layout. onCreateView reads the title and the passed value, and onViewCreated
 * builds the bar and attaches the refresh listener only when that value is non-empty. onStart
 * triggers a refresh while no content is held. Each refresh posts a request whose callback stores
 * the parsed HTML in data, then shows it in the web view and ends the refresh with the success
 * flag.
 */
package com.mivevo.xinjiyuan.mndxh.delete.tempate.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseFragment
import app.util.BeanUtil
import app.util.HtmlUtil
import app.util.LogUtil
import app.util.ToastUtil
import com.mivevo.xinjiyuan.mndxh.delete.tempate.entity.TemplateBean
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.xmybao.xg.siba.R
import kotlinx.android.synthetic.main.include_top_web.*

/**
 * 内容页
 *
 */
class TemplateTopContentFragment : BaseFragment() {
    //region 内部变量
    val topFragment = this

    /**数据*/
    var data = ""

    /**上个页面传递过来的值*/
    lateinit var passedValue: String

    /**标题*/
    lateinit var topTitle: String
    //endregion

    //region 内部方法
    /**初始化标题栏*/
    private fun initTop() {
        //头部
        qtb_topMain.addLeftImageButton(R.drawable.ic_return, R.id.topLeft).setOnClickListener { pop() }
        qtb_topMain.setTitle(topTitle)
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        // The request sends two fixed strings; passedValue only decides whether the refresh
        // listener is attached.
        TemplateBean.post("aa", "aaa", object : StringCallback() {
            /**是否有返回正常的数据*/
            var result = false

            override fun onStart(request: Request<String, out Request<Any, Request<*, *>>>?) {
                super.onStart(request)
                // Cleared at request start, so onSuccess and onFinish report only what this
                // request's convertResponse found.
                result = false
            }

            override fun convertResponse(response: okhttp3.Response?): String {
                val tBean = BeanUtil.getBean(response, TemplateBean::class.java)
                // data is replaced only for a non-empty body, so an empty or unparsed reply leaves
                // the previous HTML in place.
                if (tBean != null) {
                    val content = tBean as String
                    if (content.isNotEmpty()) {
                        data = HtmlUtil.INSTANCE.scaleImages(content)
                        result = true
                    }
                }
                // The raw string is still returned for onSuccess; the parsed content travels in
                // data and result instead.
                return super.convertResponse(response)
            }

            override fun onError(response: Response<String>?) {
                super.onError(response)
                ToastUtil.showResToast(R.string.list_error)
            }

            override fun onSuccess(response: Response<String>?) {
                // View work is skipped once mActivity is null, because the reply can arrive after
                // the fragment is detached.
                if (mActivity != null) {
                    if (result) {
                        // The encoding argument is null, so the string is taken as plain text
                        // rather than base64, with UTF-8 named in the MIME type.
                        wv_webContent.loadData(data, "text/html; charset=UTF-8", null)
                    } else {
                        ToastUtil.showToast("无法获取内容,请稍后再试或者尝试重新登录")
                    }
                }
            }

            override fun onFinish() {
                super.onFinish()
                if (mActivity != null) {
                    // Runs after onSuccess or onError and passes result, so the header shows
                    // failure whenever no content was parsed, even after a successful HTTP call.
                    srl_webLoad.finishRefresh(result)
                }
            }
        })
    }
    //endregion

    //region 继承自BaseFragment的方法
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.include_top_web, container, false)
        // Must be set here, before onViewCreated, because initTop reads this lateinit field and
        // would throw if it were unset.
        topTitle = getString(R.string.title_content_fragment)
        passedValue = arguments?.getString(KEY_PASSED_VALUE) ?: ""
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //头部
        initTop()
        if (passedValue.isNotEmpty()) {
            //内容加载
            srl_webLoad.setOnRefreshListener(OnRefreshListener {
                loadData()
            })
        } else {
            LogUtil.error(TemplateTopContentFragment::class.java.name + "\t" + "无法正确获取值来初始化")
        }
    }

    override fun onStart() {
        super.onStart()
        // Unlike the list pages, this does not check passedValue, so the autoRefresh still runs while
        // no listener may be attached.
        if (data.isEmpty()) {
            srl_webLoad.autoRefresh()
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
        fun newInstance(passedValue: String): TemplateTopContentFragment {
            // The value goes into the arguments Bundle so it survives the fragment being
            // recreated; onCreateView reads it back under the same key.
            val args = Bundle()
            args.putString(KEY_PASSED_VALUE, passedValue)
            val fragment = TemplateTopContentFragment()
            fragment.arguments = args
            return fragment
        }

    }
}
