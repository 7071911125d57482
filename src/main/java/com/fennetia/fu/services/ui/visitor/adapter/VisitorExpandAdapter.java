/*
 * Feeds an Android ExpandableListView with visitor groups and, under each group, a list of
 * visitors. Group rows come from mGroupBeans by index, and child rows come from the parallel list
 * mItems at the same group index, so the two lists must line up position for position. Each row
 * view is inflated once and its TextViews are cached in a holder stored as the view's tag, so
 * recycled views skip the findViewById lookups. setData swaps both lists and clear empties them;
 * each then calls notifyDataSetChanged so the list redraws.
 */
package com.fennetia.fu.services.ui.visitor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.fennetia.fu.services.R;
import com.fennetia.fu.services.model.VisitorBean;
import com.fennetia.fu.services.model.VisitorGroupBean;

import java.util.List;
import java.util.Objects;

public class VisitorExpandAdapter extends BaseExpandableListAdapter {

    private List<VisitorGroupBean> mGroupBeans;

    private Context context;
    private List<List<VisitorBean>> mItems;

    /**
     * Clears the very list objects the adapter was given, so any other holder of those lists sees
     * them emptied too.
     */
    public void clear() {
        mGroupBeans.clear();
        mItems.clear();
        notifyDataSetChanged();
    }

    public void setData(List<VisitorGroupBean> mGroupBeans, List<List<VisitorBean>> childrenList) {

        this.mGroupBeans = mGroupBeans;
        this.mItems = childrenList;
        notifyDataSetChanged();
    }

    public VisitorExpandAdapter(Context context, List<VisitorGroupBean> mGroupBeans, List<List<VisitorBean>> mItems) {
        this.context = context;
        this.mGroupBeans = mGroupBeans;
        this.mItems = mItems;
    }

    @Override
    public int getGroupCount() {
        // A null group list counts as zero groups, so the view shows nothing.
        return mGroupBeans == null ? 0 : mGroupBeans.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // A null or empty child list gives zero children. mItems itself must hold an entry at
        // every group index, so three groups need at least three entries.
        if (mItems.get(groupPosition) == null || mItems.get(groupPosition).isEmpty()) {
            return 0;
        }
        return mItems.get(groupPosition).size();
    }

    @Override
    public VisitorGroupBean getGroup(int groupPosition) {
        return mGroupBeans.get(groupPosition);
    }

    @Override
    public VisitorBean getChild(int groupPosition, int childPosition) {
        return mItems.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and hasStableIds returns false, so they are not expected to
        // survive data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewGroupHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.visitor_group_layout, parent, false);
            holder = new ViewGroupHolder();
            holder.tv_visitor_type = convertView.findViewById(R.id.tv_visitor_type);
            holder.tv_visitor_num = convertView.findViewById(R.id.tv_visitor_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewGroupHolder) convertView.getTag();
        }

        holder.tv_visitor_type.setText(mGroupBeans.get(groupPosition).getName());
        // The count comes from the group bean's own visitor list, not from mItems at that index,
        // and requireNonNull throws if that list is null. The empty-string prefix turns the int
        // into text, so the CharSequence overload of setText is used rather than the resource-id
        // one.
        holder.tv_visitor_num.setText("" + Objects.requireNonNull(mGroupBeans.get(groupPosition).getBeans()).size());

        return convertView;
    }


    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewGroupItemHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.visitor_group_item_layout, parent, false);
            holder = new ViewGroupItemHolder();
            holder.tv_visitor_ip_locatiopn = convertView.findViewById(R.id.tv_visitor_ip_locatiopn);
            holder.tv_visitor_content = convertView.findViewById(R.id.tv_visitor_content);

            convertView.setTag(holder);
        } else {
            holder = (ViewGroupItemHolder) convertView.getTag();
        }

        // Only the location line is filled, as location, then '#', then visitor id; for example,
        // location X with id 7 shows as X#7.
        List<VisitorBean> beans = mItems.get(groupPosition);
        holder.tv_visitor_ip_locatiopn.setText(beans.get(childPosition).getIpLocation() + "#" + beans.get(childPosition).getVisitorId());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Group的 ViewHodler
     */
    protected static class ViewGroupHolder {
        /**
         * Views of one group row, looked up once when the row is inflated.
         */
        private TextView tv_visitor_type, tv_visitor_num;
    }


    /**
     * Group的Item的ViewHodler
     */
    protected static class ViewGroupItemHolder {
        /**
         * Views of one child row, looked up once when the row is inflated.
         */
        private TextView tv_visitor_ip_locatiopn, tv_visitor_content;
    }
}
