// Stands in for the kotlin-android-extensions plugin: the synthetic view properties of layout
// include_list_load that the template fragments use.
package kotlinx.android.synthetic.main.include_list_load

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.xmybao.xg.siba.R

/**
 * Throws when there is no view; the plugin's property gives null then.
 */
val Fragment.rv_list: RecyclerView get() = requireView().findViewById(R.id.rv_list)!!
val Fragment.srl_listLoad: SmartRefreshLayout get() = requireView().findViewById(R.id.srl_listLoad)!!
