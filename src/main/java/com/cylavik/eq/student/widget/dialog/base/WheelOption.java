package com.cylavik.eq.student.widget.dialog.base;

import android.content.Context;

import androidx.annotation.NonNull;

import com.pl.wheelview.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Feeds a wheel view with strings made from a data list and reads the choice back as both an index
 * and a data item. data() builds the display strings index by index, so getSelectedData maps the
 * wheel's index straight into the stored list.
 */
public abstract class WheelOption<T, O extends WheelOption<T, O, B>, B extends BaseBuilder> implements IOption<B> {

    private Context mContext;
    private B mBuilder;
    private WheelView mWheelView;

    private int  mDefaultSelection;

    private List<T> mData;
    private ArrayList<String> mShowData;

    public WheelOption(Context context, B builder, WheelView wheelView) {
        this.mContext = context;
        this.mBuilder = builder;
        this.mWheelView = wheelView;

        this.mShowData = new ArrayList<>();
    }

    public O defaultSelection(int selection) {
        // Negative values are stored as 0; the upper bound is checked in create once the data size
        // is known.
        mDefaultSelection = selection < 0 ? 0 : selection;
        return (O) this;
    }

    public O data(@NonNull List<T> data) {
        return data(data, new DataMapper<T>() {
            @Override
            public CharSequence mapData(T data) {
                return data.toString();
            }
        });
    }

    public O data(@NonNull List<T> data, DataMapper<T> dataMapper) {
        // The caller's list itself is kept, so later changes to it are not reflected in the
        // display strings built below.
        this.mData = data;

        //重新设置数据时清除旧的显示数据，保持与mData一致
        mShowData.clear();
        for (T datum : data) {
            CharSequence str = dataMapper.mapData(datum);
            mShowData.add(str.toString());
        }

        return (O) this;
    }

    @Override
    public B endOption() {
        return mBuilder;
    }

    @Override
    public void create(BaseDialog dialog) {
        mWheelView.setData(mShowData);
        // With 5 items a default of 9 becomes 4; values inside the range pass through unchanged.
        mWheelView.setDefault(mDefaultSelection >= mShowData.size() ? mShowData.size() - 1 : mDefaultSelection);
    }

    public int getSelected() {
        return mWheelView.getSelected();
    }

    public T getSelectedData() {
        return mData.get(getSelected());
    }

    public interface DataMapper<T> {
        CharSequence mapData(T data);
    }
}
