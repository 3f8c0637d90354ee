/*
 * Static helpers that put one entry into a map, list or Bundle and return the same container, so
 * calls can be nested, as in putString(putString(b, "a", x), "b", y). Each helper first checks its
 * container for null through Intrinsics, which throws on null. The Bundle helpers also reject a
 * null key or value, while the map and list helpers pass keys, values and elements through
 * unchecked.
 */
package app.util.ext;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public final class BundleExtKt {
   public static final <E, V> Map<E, V> putData(Map<E, V> map, E key, V value) {
      Intrinsics.checkParameterIsNotNull(map, "$this$putData");
      map.put(key, value);
      return map;
   }

   public static final <E> ArrayList<E> addData(ArrayList<E> list, E e) {
      Intrinsics.checkParameterIsNotNull(list, "$this$addData");
      list.add(e);
      return list;
   }

   public static final Bundle putString(Bundle bundle, String key, String value) {
      Intrinsics.checkParameterIsNotNull(bundle, "$this$put");
      Intrinsics.checkParameterIsNotNull(key, "key");
      Intrinsics.checkParameterIsNotNull(value, "value");
      bundle.putString(key, value);
      return bundle;
   }

   public static final Bundle putSerializable(Bundle bundle, String key, Serializable value) {
      Intrinsics.checkParameterIsNotNull(bundle, "$this$put");
      Intrinsics.checkParameterIsNotNull(key, "key");
      Intrinsics.checkParameterIsNotNull(value, "value");
      bundle.putSerializable(key, value);
      return bundle;
   }
}
