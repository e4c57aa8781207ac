/*
 * Builds and presents a tree of TreeNodeModel nodes. createTreeNodeRootList links parents and
 * children by parent id and returns the roots. recursionSort and the expand methods then work down
 * from those roots, and filterVisibleList flattens the expanded part into display order. Expansion
 * state and icons live on the nodes, so setExpandIcon must run again after a node's expanded flag
 * changes.
 */
package com.cylavik.eq.student.support.tree;

import android.util.SparseArray;

import com.cylavik.eq.student.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TreeUtil {

    /**
     * treeNodeArray must map each id to its node, or parents cannot be found. A node whose parent
     * id has no entry loses its pId and can then be returned as a root.
     */
    public static <Z, T extends TreeNodeModel<Z, T>> List<T> createTreeNodeRootList(List<T> inputList
            , final SparseArray<T> treeNodeArray) {
        //建立父子关系
        relationParentAndChild(inputList, new TreeNodeGetter<T>() {
            @Override
            public T getTreeNodeById(int id) {
                return treeNodeArray.get(id);
            }
        });
        //以根节点作为第一层TreeNode
        return createRootList(inputList);
    }

    public static <Z, T extends TreeNodeModel<Z, T>> void recursionSort(List<T> pNodeList, Comparator<T> sorter) {
        // Sorts each level in place, then recurses only into nodes that are not leaves.
        Collections.sort(pNodeList, sorter);
        for (T child : pNodeList) {
            if (!child.isLeaf()) {
                recursionSort(child.getChildren(), sorter);
            }
        }
    }

    public static <Z, T extends TreeNodeModel<Z, T>> Comparator<T> createSorter4NodeName(final Class<T> nodeClass) {
        return new Comparator<T>() {
            @Override
            public int compare(T lhs, T rhs) {
                // Both names must be non-null. String's natural ordering puts uppercase ASCII
                // letters before lowercase.
                return lhs.getName().compareTo(rhs.getName());
            }
        };
    }

    public static <Z, T extends TreeNodeModel<Z, T>> void expandAll(List<T> pNodeList, boolean isShowIcon) {
        recursionExpand(pNodeList, -1, isShowIcon);
    }

    public static <Z, T extends TreeNodeModel<Z, T>> void recursionExpand(List<T> pNodeList, int level, boolean isShowIcon) {
        for (T child : pNodeList) {
            //-1 为全部展开
            if (level==-1 || child.getLevel() <= level) {
                child.setExpanded(true);
                if (isShowIcon) {
                    setExpandIcon(child); //设置图标
                }
                recursionExpand(child.getChildren(), level, isShowIcon);
            }
        }
    }
    
    /**
     * 列表过滤, 取得展开的值
     */
    public static <Z, T extends TreeNodeModel<Z, T>> List<T> filterVisibleList(List<T> inputList){
        // Output is in pre-order. Root A, expanded, with children B (expanded, child C) and D
        // gives A, B, C, D. inputList is meant to hold roots, since a non-root entry is not added
        // itself.
        List<T> visibleList = new ArrayList<>();
        for (T node:inputList) {
            recursionFilter(visibleList, node);
        }
        return visibleList;
    }

    public static <Z, T extends TreeNodeModel<Z, T>> void setExpandIcon(T node) {
        // Icon 0 means no icon. The choice reflects isExpanded at the time of the call.
        if (node.getChildren().isEmpty()) {
            node.setIconSrc(0); //不显示图标
        } else if (node.isExpanded()) {
            node.setIconSrc(R.drawable.ico_tree_expand);
        } else {
            node.setIconSrc(R.drawable.ico_tree_collapse);
        }
    }

    private static <Z, T extends TreeNodeModel<Z, T>> void relationParentAndChild(List<T> inputList, TreeNodeGetter<T> treeNodeGetter) {
        for (T child : inputList) {
            // A null pId marks a node without a parent, and the node is left alone.
            Integer pId = child.getpId();
            if (pId != null) {
                T parent  = treeNodeGetter.getTreeNodeById(pId);
                if (parent!=null) {
                    child.setParent(parent);
                    parent.addChild(child);
                } else { //找不到parent节点, 则认为是根节点
                    child.setpId(null);
                }
            }
        }
    }

    private static <Z, T extends TreeNodeModel<Z, T>> List<T> createRootList(List<T> inputList) {
        List<T> rootList = new ArrayList<>();
        for (T node : inputList) {
            if (node.isRoot()) {
                rootList.add(node);
            }
        }
        return rootList;
    }

    private static <Z, T extends TreeNodeModel<Z, T>> void recursionFilter(List<T> visibles, T node){
        // Only roots add themselves; every other node is added by its parent's loop, so no node
        // appears twice. Children of a collapsed node are skipped even if they are expanded.
        if (node.isRoot()) {
            visibles.add(node);
        }
        if (node.isExpanded()) {
            for (T child:node.getChildren()) {
                visibles.add(child);
                recursionFilter(visibles, child);
            }
        }
    }

    private interface TreeNodeGetter<T> {
        T getTreeNodeById(int id);
    }

}
