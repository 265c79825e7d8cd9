// Stand-in for com.zhy.adapter.recyclerview.base.ItemViewDelegate (recyclerview adapter library, not served).
package com.zhy.adapter.recyclerview.base;

/**
 * One kind of row in a {@link com.zhy.adapter.recyclerview.MultiItemTypeAdapter}: its layout, the
 * items it claims and how it fills its views.
 */
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
