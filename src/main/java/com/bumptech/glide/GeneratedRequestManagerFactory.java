/*
 * Gives Glide's request manager retriever the app's request manager type. Whenever Glide needs a
 * manager for a lifecycle, it gets an AppGlideRequests built from the same Glide instance,
 * lifecycle, tree node and context.
 */
package com.bumptech.glide;

import android.content.Context;
import androidx.annotation.NonNull;
import cn.daltefen.android.base.glide.module.AppGlideRequests;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * Generated code, do not modify
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
  @Override
  @NonNull
  public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    return new AppGlideRequests(glide, lifecycle, treeNode, context);
  }
}
