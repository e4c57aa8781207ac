/*
 * Lets the user pick the function to load by default, using the same cards as the main page from
 * MainActivity.getShowFunctionList, each card holding a four-column grid of its child functions.
 * The chosen code is kept in loadFunctionCode and is read and saved per user id through
 * CommonFunction. A chosen entry is shown by marking its menu_zone view selected. menuCardPosition
 * and menuPosition remember where that code sits, so a tap can unmark the old entry and mark the
 * new one on visible views without rebinding any list.
 */
package com.cylavik.eq.student.feature.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.eq.student.App;
import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.feature.MainActivity;
import com.cylavik.eq.student.model.base.FunctionModel;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.decoration.HorizontalDividerItemDecoration;
import com.cylavik.eq.student.util.ConvertUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class SetLoadFunctionActivity extends BaseActivity {

    private static Class<SetLoadFunctionActivity> mClass = SetLoadFunctionActivity.class;

    /**
     * Child rows compare their code against this while binding, so rows bound later are marked
     * correctly even when setMenuSelected could not reach them.
     */
    private String loadFunctionCode;
    /**
     * Index of the card holding loadFunctionCode, or -1. menuPosition is the index inside that
     * card's child list. Only findLoadFunctionPosition sets them.
     */
    private int menuCardPosition;
    private int menuPosition;

    private RecyclerView menuCard;
    private BaseQuickAdapter<FunctionModel, BaseViewHolder> menuCardAdapter;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, mClass));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.set_load_function);
        super.setTransStatusBar();
        super.setPageTitle("设置默认加载功能");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void beforeInit() {

    }

    @Override
    protected void initView() {
        // 与主页相同的功能卡片，选中的功能加标记
        menuCard = findViewById(R.id.menu_card);
        menuCard.setLayoutManager(new LinearLayoutManager(mThis));
        menuCard.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mThis).size(ConvertUtil.dp2px(mThis, 16f)).build());
        menuCardAdapter = new BaseQuickAdapter<FunctionModel, BaseViewHolder>(R.layout.common_menu_card) {
            @Override protected void convert(BaseViewHolder helper, FunctionModel item) {
                helper.setText(R.id.menu_card_name, item.getFunctionName());

                RecyclerView menuRecyclerView = helper.getView(R.id.menu);
                // A recycled card view keeps its inner adapter, so the grid adapter and its click
                // listener are created only once per inner RecyclerView. Later binds only swap the
                // data with setNewData.
                BaseQuickAdapter<FunctionModel, BaseViewHolder> childAdapter = (BaseQuickAdapter<FunctionModel, BaseViewHolder>) menuRecyclerView
                        .getAdapter();
                if (null == childAdapter) {
                    menuRecyclerView.setLayoutManager(new GridLayoutManager(mThis, 4));
                    childAdapter = new BaseQuickAdapter<FunctionModel, BaseViewHolder>(R.layout.common_menu) {
                        @Override protected void convert(BaseViewHolder helper, FunctionModel item) {
                            SimpleDraweeView menuIcon = helper.getView(R.id.menu_icon);
                            menuIcon.setImageURI(App.getAppIconPath() + item.getAppIcon());
                            helper.setText(R.id.menu_name, item.getFunctionName())
                                  .setAlpha(R.id.menu_zone, 1 == item.getDeveloping() ? 0.5f : 1f);
                            // A row is marked only when its code equals loadFunctionCode; while
                            // that code is null, no row matches.
                            helper.getView(R.id.menu_zone).setSelected(item.getFunctionCode().equals(loadFunctionCode));
                        }
                    };
                    childAdapter.bindToRecyclerView(menuRecyclerView);
                    childAdapter.setOnItemClickListener((adapter, view, position) -> {
                        FunctionModel mItem = (FunctionModel) adapter.getItem(position);
                        // Order matters here: the old entry is unmarked using the old positions,
                        // then the new code is saved and the positions recomputed, then the new
                        // entry is marked. Recomputing before unmarking would leave the old entry
                        // marked.
                        setMenuSelected(false);
                        loadFunctionCode = mItem.getFunctionCode();
                        CommonFunction.saveLoadFunctionCode(mLoginInfo.getUserID(), loadFunctionCode);
                        findLoadFunctionPosition();
                        setMenuSelected(true);
                    });
                }
                childAdapter.setNewData(item.getChildrenFunctionList());
            }
        };
        menuCardAdapter.bindToRecyclerView(menuCard);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        // The saved code is read before the data is set, so rows bound from that data already see
        // it. Positions are found afterwards because findLoadFunctionPosition reads the adapter's
        // data.
        loadFunctionCode = CommonFunction.getLoadFunctionCode(mLoginInfo.getUserID());
        menuCardAdapter.setNewData(MainActivity.getShowFunctionList(mLoginInfo.getFunctionList()));
        findLoadFunctionPosition();
    }

    @Override
    protected void afterInit() {

    }

    /**
     * 标记或取消标记已选功能（尚未显示的功能在显示时按loadFunctionCode标记）
     */
    private void setMenuSelected(boolean selected) {
        if (menuCardPosition < 0) return;
        RecyclerView.ViewHolder card = menuCard.findViewHolderForAdapterPosition(menuCardPosition);
        // findViewHolderForAdapterPosition gives null for a card or entry without a laid-out view,
        // and nothing is changed in that case.
        if (card == null) return;
        RecyclerView menu = card.itemView.findViewById(R.id.menu);
        RecyclerView.ViewHolder entry = menu.findViewHolderForAdapterPosition(menuPosition);
        if (entry != null) entry.itemView.setSelected(selected);
    }

    /**
     * 已选功能所在的卡片及其中的位置，没有时为-1
     */
    private void findLoadFunctionPosition() {
        // Both are reset first, so a code found in no card leaves both at -1. The first match
        // wins, and cards with a null child list are skipped. Example: cards A with children x, y
        // and B with child z, with code "z", give card 1 and entry 0.
        menuCardPosition = -1;
        menuPosition = -1;
        List<FunctionModel> cards = menuCardAdapter.getData();
        for (int i = 0; i < cards.size(); i++) {
            List<FunctionModel> children = cards.get(i).getChildrenFunctionList();
            for (int j = 0; children != null && j < children.size(); j++) {
                if (children.get(j).getFunctionCode().equals(loadFunctionCode)) {
                    menuCardPosition = i;
                    menuPosition = j;
                    return;
                }
            }
        }
    }
}
