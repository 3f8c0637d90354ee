package app.util.ext;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public final class BundleExtKt {
   public static final <E, V> Map<E, V> putData(Map<E, V> $this$putData, E key, V value) {
      Intrinsics.checkParameterIsNotNull($this$putData, "$this$putData");
      $this$putData.put(key, value);
      return $this$putData;
   }

   public static final <E> ArrayList<E> addData(ArrayList<E> $this$addData, E e) {
      Intrinsics.checkParameterIsNotNull($this$addData, "$this$addData");
      $this$addData.add(e);
      return $this$addData;
   }

   public static final Bundle putString(Bundle $this$put, String key, String value) {
      Intrinsics.checkParameterIsNotNull($this$put, "$this$put");
      Intrinsics.checkParameterIsNotNull(key, "key");
      Intrinsics.checkParameterIsNotNull(value, "value");
      $this$put.putString(key, value);
      return $this$put;
   }

   public static final Bundle putSerializable(Bundle $this$put, String key, Serializable value) {
      Intrinsics.checkParameterIsNotNull($this$put, "$this$put");
      Intrinsics.checkParameterIsNotNull(key, "key");
      Intrinsics.checkParameterIsNotNull(value, "value");
      $this$put.putSerializable(key, value);
      return $this$put;
   }
}
