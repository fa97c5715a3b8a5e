/*
 * Feeds an ExpandableListView from two parallel lists: groupName.get(i) is the title of group i,
 * and children.get(i) holds that group's entries. Group rows and child rows both come from item(),
 * using the same layout, and differ only in text color, #333333 for groups and #666666 for
 * children. Ids are plain positions and are not marked stable.
 */
package com.example.jiajiale.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.example.jiajiale.R;

import java.util.List;

/**
 * Client sources for an ExpandableListView: a group name per group, and the group's sources as
 * its children.
 */
public class FromAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<String> groupName;
    private List<List<String>> children;

    /**
     * The lists are stored by reference. children needs an entry for every group index, because
     * getChildrenCount and getChild look it up by group position.
     */
    public FromAdapter(Context context, List<String> groupName, List<List<String>> children) {
        this.context = context;
        this.groupName = groupName;
        this.children = children;
    }

    @Override
    public int getGroupCount() {
        return groupName.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupName.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids start again at 0 in each group, so they are unique only within one group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return item(groupName.get(groupPosition), "#333333", convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return item(children.get(groupPosition).get(childPosition), "#666666", convertView, parent);
    }

    private View item(String text, String color, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. Text and color are set again on every call because a
        // row can move between group and child use.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.from_item_layout, parent, false);
        }
        TextView textView = convertView.findViewById(R.id.from_tv);
        textView.setText(text);
        // The color string must be a format Color.parseColor accepts; the two callers pass
        // #RRGGBB.
        textView.setTextColor(Color.parseColor(color));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true makes every child selectable, so child click listeners fire.
        return true;
    }
}
