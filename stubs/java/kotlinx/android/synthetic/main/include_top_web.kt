// Stands in for the kotlin-android-extensions plugin: the synthetic view properties of layout
// include_top_web that the template fragments use.
package kotlinx.android.synthetic.main.include_top_web

import androidx.fragment.app.Fragment
import com.qmuiteam.qmui.widget.QMUITopBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.smtt.sdk.WebView
import com.xmybao.xg.siba.R

/**
 * Throws when there is no view; the plugin's property gives null then.
 */
val Fragment.qtb_topMain: QMUITopBar get() = requireView().findViewById(R.id.qtb_topMain)!!
val Fragment.srl_webLoad: SmartRefreshLayout get() = requireView().findViewById(R.id.srl_webLoad)!!
val Fragment.wv_webContent: WebView get() = requireView().findViewById(R.id.wv_webContent)!!
