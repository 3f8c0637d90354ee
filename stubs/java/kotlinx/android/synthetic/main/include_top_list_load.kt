// Stands in for the kotlin-android-extensions plugin: the synthetic view properties of layout
// include_top_list_load that the template fragments use.
package kotlinx.android.synthetic.main.include_top_list_load

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.QMUITopBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.xmybao.xg.siba.R

/**
 * Throws when there is no view; the plugin's property gives null then.
 */
val Fragment.qtb_topMain: QMUITopBar get() = requireView().findViewById(R.id.qtb_topMain)!!
val Fragment.rv_list: RecyclerView get() = requireView().findViewById(R.id.rv_list)!!
val Fragment.srl_listLoad: SmartRefreshLayout get() = requireView().findViewById(R.id.srl_listLoad)!!
