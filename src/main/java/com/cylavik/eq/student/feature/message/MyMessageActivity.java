package com.cylavik.eq.student.feature.message;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.config.Urls;
import com.cylavik.eq.student.databinding.MyMessageBinding;
import com.cylavik.eq.student.feature.notify_center.NotifyDispatchCtrl;
import com.cylavik.eq.student.model.base.ResultListModel;
import com.cylavik.eq.student.model.enums.IsNotFlag;
import com.cylavik.eq.student.model.feature.message.NotifyReceiveUserModel;
import com.cylavik.eq.student.service.badge.BadgerService;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.decoration.HorizontalDividerItemDecoration;
import com.cylavik.eq.student.support.volley.ApiRequest;
import com.cylavik.eq.student.util.ConvertUtil;
import com.cylavik.eq.student.util.DateUtil;
import com.cylavik.eq.student.util.ViewUtil;
import com.cylavik.eq.student.widget.dialog.center.CenterConfirmDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的消息
 */
public class MyMessageActivity extends BaseActivity {

    private static final Class<MyMessageActivity> mClass = MyMessageActivity.class;

    private MyMessageBinding binding;

    /**
     * Stays null until the first search action, and is sent as pTitle only by the read-list
     * request.
     */
    private String searchContent; // 搜索标题内容
    /**
     * Starts at 0 so the first changeTab(1) passes the same-tab guard and styles both tabs.
     */
    private int currentTabIndex;
    /**
     * Page indexes of the latest requested page per list. They are reset to 1 on reload and rolled
     * back by one when a later page fails.
     */
    private int unreadPageIndex;
    private int readPageIndex;

    /**
     * Each adapter gets its own no-data and error views, because a single View instance can have
     * only one parent.
     */
    private View vUnreadNoData;
    private View vUnreadLoadError;
    private View vReadNoData;
    private View vReadLoadError;

    private BaseQuickAdapter<NotifyReceiveUserModel, BaseViewHolder> unreadAdapter;
    private BaseQuickAdapter<NotifyReceiveUserModel, BaseViewHolder> readAdapter;

    private CenterConfirmDialog readAllDialog;

    public MyMessageActivity() {
    }

    public static void startActivity(BaseActivity context) {
        Intent intent = new Intent(context, mClass);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.my_message);
        setTransStatusBar();
        setPageTitle("我的消息");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void beforeInit() {

    }

    @Override
    protected void initView() {
        openSoftKeyboardChange();
        // Inflated without a parent and attached later through setEmptyView.
        vUnreadNoData = LayoutInflater.from(mThis).inflate(R.layout.include_no_data_no_refresh, null);
        vUnreadLoadError = LayoutInflater.from(mThis).inflate(R.layout.include_load_error, null);
        vReadNoData = LayoutInflater.from(mThis).inflate(R.layout.include_no_data_no_refresh, null);
        vReadLoadError = LayoutInflater.from(mThis).inflate(R.layout.include_load_error, null);

        binding.searchReadMessage.setSearchHint("标题");

        binding.unreadMessage.setLayoutManager(new LinearLayoutManager(mThis));
        binding.unreadMessage.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mThis)
                .drawable(R.drawable.x_line_horizontal)
                .margin(ConvertUtil.dp2px(mThis, 16))
                .build());
        unreadAdapter = new BaseQuickAdapter<NotifyReceiveUserModel, BaseViewHolder>(R.layout.my_message_rv_message) {
            @Override
            protected void convert(BaseViewHolder helper, NotifyReceiveUserModel item) {
                bindMessage(helper.itemView, item);
            }
        };
        unreadAdapter.bindToRecyclerView(binding.unreadMessage);

        binding.readMessage.setLayoutManager(new LinearLayoutManager(mThis));
        binding.readMessage.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mThis)
                .drawable(R.drawable.x_line_horizontal)
                .margin(ConvertUtil.dp2px(mThis, 16))
                .build());
        readAdapter = new BaseQuickAdapter<NotifyReceiveUserModel, BaseViewHolder>(R.layout.my_message_rv_message) {
            @Override
            protected void convert(BaseViewHolder helper, NotifyReceiveUserModel item) {
                // The first read row gets 8 rather than 16 top padding. Both branches set it so
                // recycled row views never keep a stale value.
                int paddingTop = helper.getAdapterPosition() == 0 ? 8 : 16;
                ViewUtil.setPaddingTop(mContext, helper.itemView, paddingTop, true);
                bindMessage(helper.itemView, item);
            }
        };
        readAdapter.bindToRecyclerView(binding.readMessage);
    }

    @Override
    protected void initEvent() {
        binding.unreadTab.setOnClickListener(v -> changeTab(1));
        binding.readTab.setOnClickListener(v -> changeTab(2));
        binding.readAll.setOnClickListener(v -> showReadAllConfirmDialog());
        // Returns false, so the editor action is not consumed. A search reloads only the read list
        // from page 1 with the new title.
        binding.searchReadMessage.searchText.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                searchContent = v.getText().toString();
                mThis.hideSoftKeyboard();
                getReadMessageList(setReadPageIndex(1));
            }
            return false;
        });

        // 加载错误点击重新加载
        vUnreadLoadError.findViewById(R.id.reload).setOnClickListener(v -> {
            getUnreadMessageCount();
            getUnreadMessageList(setUnreadPageIndex(1));
        });
        vReadLoadError.findViewById(R.id.reload).setOnClickListener(v -> getReadMessageList(setReadPageIndex(1)));

        // The page index is incremented before the request. The failure branch decrements it so
        // the next load-more retries the same page.
        unreadAdapter.setOnLoadMoreListener(() -> getUnreadMessageList(setUnreadPageIndex(unreadPageIndex + 1)), binding.unreadMessage);
        readAdapter.setOnLoadMoreListener(() -> getReadMessageList(setReadPageIndex(readPageIndex + 1)), binding.readMessage);

        // Marks the message read, then dispatches it. A successful read reloads both lists, which
        // moves the message out of the unread list.
        unreadAdapter.setOnItemClickListener((adapter, view, position) -> {
            NotifyReceiveUserModel message = unreadAdapter.getItem(position);
            readMessage(message.getNotifyReceiveUserID());
            NotifyDispatchCtrl.newInstance(mThis).dispatch(message);
        });
    }

    @Override
    protected void initData() {
        // Shows the count returned by BadgerService.resetCount() until the server count arrives.
        bindUnreadCount(BadgerService.instance.resetCount());
        changeTab(1);
        // 获取首次数据
        getUnreadMessageCount();
        getUnreadMessageList(setUnreadPageIndex(1));
        getReadMessageList(setReadPageIndex(1));
    }

    @Override
    protected void afterInit() {

    }

    // 绑定消息
    private void bindMessage(View itemView, NotifyReceiveUserModel item) {
        itemView.findViewById(R.id.item_right).setVisibility(View.GONE);
        // The red dot is hidden only when readFlag is 是. Any other value, including null, shows
        // it.
        itemView.findViewById(R.id.red_dot).setVisibility(IsNotFlag.是.equals(item.getReadFlag()) ? View.GONE : View.VISIBLE);
        ((TextView) itemView.findViewById(R.id.title)).setText(item.getTitle());
        ((TextView) itemView.findViewById(R.id.time)).setText(DateUtil.formatNormalDateTime(item.getCreateTime()));
        ((TextView) itemView.findViewById(R.id.content)).setText(item.getMessageContent());
    }

    private void changeTab(int tabIndex) {
        // Re-tapping the current tab does nothing.
        if (currentTabIndex == tabIndex) return;
        currentTabIndex = tabIndex;
        switch (tabIndex) {
            case 1:
                changeTabStyle(binding.unreadText, binding.unreadLine, binding.unreadArea, true);
                changeTabStyle(binding.readText, binding.readLine, binding.readArea, false);
                break;
            case 2:
                changeTabStyle(binding.unreadText, binding.unreadLine, binding.unreadArea, false);
                changeTabStyle(binding.readText, binding.readLine, binding.readArea, true);
                break;
        }
    }

    private void changeTabStyle(TextView tabText, View bottomLine, View flContainer, boolean isChecked) {
        // setTextAppearance(int) exists only from API 23. Below that, only bold text, the
        // underline and container visibility change.
        if (Build.VERSION.SDK_INT >= 23)
            tabText.setTextAppearance(isChecked ? R.style.TextAppearance_Big : R.style.TextAppearance_Gray);
        tabText.getPaint().setFakeBoldText(isChecked);
        bottomLine.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        flContainer.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private void showReadAllConfirmDialog() {
        // The dialog is built once on first use and reused afterwards.
        if (readAllDialog == null) readAllDialog = new CenterConfirmDialog
                .Builder(mThis)
                .beginOption()
                .title("确认要阅读全部消息吗？")
                .btnConfirm(dialog -> readAllMessage())
                .endOption()
                .create();
        readAllDialog.show();
    }

    /**
     * Returns the index so the setter can be passed inline as the page argument.
     */
    private int setUnreadPageIndex(int pageIndex) {
        this.unreadPageIndex = pageIndex;
        return pageIndex;
    }

    private int setReadPageIndex(int pageIndex) {
        this.readPageIndex = pageIndex;
        return pageIndex;
    }

    // 绘制顶部未读消息数量
    private void bindUnreadCount(int count) {
        // The read-all button and the badge appear only when the count is above 0.
        binding.readAll.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        binding.unreadCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // Counts above 99 display as "99"; for example, 150 shows "99".
        binding.unreadCount.setText(count > 99 ? "99" : (count + ""));
    }

    // 获取我的未读消息数量
    private void getUnreadMessageCount() {
        mThis.loading();
        new ApiRequest<Integer>() {
        }
                .requestTag(getRequestTag())
                .headers()
                .response((code, msg, data) -> {
                    mThis.endProgress();
                    // On failure, the displayed count and the launcher badge are left unchanged.
                    if (CommonFunction.checkResult(mThis, code, msg, false)) {
                        bindUnreadCount(data);
                        // 同步数字角标显示数量
                        BadgerService.instance.applyCount(data);
                    }
                })
                .get(Urls.GET_MY_UNREAD_MESSAGE_COUNT);
    }

    // 获取我的未读消息列表
    private void getUnreadMessageList(int pageIndex) {
        Map<String, Object> params = new HashMap<>();
        // Both lists use the same URL. pStatus 否 selects unread messages, and 是 selects read ones.
        params.put("pStatus", IsNotFlag.否.getValue());
        params.put("pageIndex", pageIndex);
        // Only page 1 shows blocking progress. Later pages rely on the adapter's load-more footer.
        if (pageIndex == 1) mThis.loading();
        new ApiRequest<ResultListModel<NotifyReceiveUserModel>>() {
        }
                .requestTag(getRequestTag())
                .headers()
                .params(params)
                .response((code, msg, data) -> {
                    if (pageIndex == 1) mThis.endProgress();
                    if (CommonFunction.checkResult(mThis, code, msg, false)) {
                        int totalCount = data.getTotalCount();
                        List<NotifyReceiveUserModel> messageList = data.getList();
                        // A total of 0 or less shows the no-data view and clears the list,
                        // whichever page was requested.
                        if (totalCount <= 0) {
                            unreadAdapter.setEmptyView(vUnreadNoData);
                            unreadAdapter.setNewData(null);
                        } else {
                            // Page 1 clears old rows and scrolls to the top before appending, so
                            // refreshes don't duplicate rows.
                            if (pageIndex == 1) {
                                unreadAdapter.setNewData(null);
                                binding.unreadMessage.scrollToPosition(0);
                            }
                            unreadAdapter.addData(messageList);
                            // More pages remain while totalCount exceeds the rows loaded. For
                            // example, with 25 total and 20 loaded, load-more continues; once all
                            // 25 are loaded, it ends.
                            if (totalCount > unreadAdapter.getData().size())
                                unreadAdapter.loadMoreComplete();
                            else unreadAdapter.loadMoreEnd(true);
                        }
                    } else {
                        // A page-1 failure shows the reloadable error view. A later-page failure
                        // keeps the rows and marks load-more as failed.
                        if (pageIndex == 1) {
                            unreadAdapter.setEmptyView(vUnreadLoadError);
                            unreadAdapter.setNewData(null);
                        } else {
                            setUnreadPageIndex(pageIndex - 1);
                            unreadAdapter.loadMoreFail();
                        }
                    }
                })
                .get(Urls.GET_MY_MESSAGE_LIST);
    }

    // 获取我的已读消息列表
    private void getReadMessageList(int pageIndex) {
        Map<String, Object> params = new HashMap<>();
        params.put("pStatus", IsNotFlag.是.getValue());
        // The title filter applies only to read messages.
        params.put("pTitle", searchContent);
        params.put("pageIndex", pageIndex);
        if (pageIndex == 1) mThis.loading();
        new ApiRequest<ResultListModel<NotifyReceiveUserModel>>() {
        }
                .requestTag(getRequestTag())
                .headers()
                .params(params)
                .response((code, msg, data) -> {
                    if (pageIndex == 1) mThis.endProgress();
                    if (CommonFunction.checkResult(mThis, code, msg, false)) {
                        int totalCount = data.getTotalCount();
                        List<NotifyReceiveUserModel> messageList = data.getList();
                        if (totalCount <= 0) {
                            readAdapter.setEmptyView(vReadNoData);
                            readAdapter.setNewData(null);
                        } else {
                            if (pageIndex == 1) {
                                readAdapter.setNewData(null);
                                binding.readMessage.scrollToPosition(0);
                            }
                            readAdapter.addData(messageList);
                            if (totalCount > readAdapter.getData().size())
                                readAdapter.loadMoreComplete();
                            else readAdapter.loadMoreEnd(true);
                        }
                    } else {
                        if (pageIndex == 1) {
                            readAdapter.setEmptyView(vReadLoadError);
                            readAdapter.setNewData(null);
                        } else {
                            setReadPageIndex(pageIndex - 1);
                            readAdapter.loadMoreFail();
                        }
                    }
                })
                .get(Urls.GET_MY_MESSAGE_LIST);
    }

    // 阅读消息
    private void readMessage(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("notifyReceiveUserID", id);
        // The same updateReadPlatform value is sent by readAllMessage, so keep the two in step.
        params.put("updateReadPlatform", 2);
        mThis.submitting();
        new ApiRequest<Object>() {
        }
                .requestTag(getRequestTag())
                .headers()
                .params(params)
                .response((code, msg, data) -> {
                    mThis.endProgress();
                    if (CommonFunction.checkResultSilently(mThis, code, msg)) {
                        // 重新获取数据
                        getUnreadMessageCount();
                        getUnreadMessageList(setUnreadPageIndex(1));
                        getReadMessageList(setReadPageIndex(1));
                    }
                })
                .post(Urls.READ_MESSAGE);
    }

    // 阅读全部消息
    private void readAllMessage() {
        Map<String, Object> params = new HashMap<>();
        params.put("updateReadPlatform", 2);
        mThis.submitting();
        new ApiRequest<Object>() {
        }
                .requestTag(getRequestTag())
                .headers()
                .params(params)
                .response((code, msg, data) -> {
                    mThis.endProgress();
                    if (CommonFunction.checkResultSilently(mThis, code, msg)) {
                        // Same refresh as after a single read: the count, then page 1 of both
                        // lists.
                        getUnreadMessageCount();
                        getUnreadMessageList(setUnreadPageIndex(1));
                        getReadMessageList(setReadPageIndex(1));
                    }
                })
                .post(Urls.READ_ALL_MESSAGE);
    }
}
