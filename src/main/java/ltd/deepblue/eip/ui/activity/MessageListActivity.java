/*
 * Shows the locally stored push messages in a list and keeps them in step with the message
 * service. Data goes from MessageStore.listAll through refreshMessages into the adapter. That
 * reload runs once after layout, after a successful clear, and whenever an ExtraHolder event
 * carrying a TagHolder arrives on the main thread. Clearing and single deletes go to the server
 * first and change local state only in their success callbacks. On destroy the first listed
 * message is cached as JSON and a mark-read request is sent. The static isForeground flag is true
 * between onPostResume and onPause, so other code can tell whether this screen is showing.
 */
package ltd.deepblue.eip.ui.activity;

import base.util.log.Logger;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import ltd.deepblue.eip.api.service.MessageApi;
import ltd.deepblue.eip.cache2.CacheStore;
import ltd.deepblue.eip.cache2.MessageStore;
import ltd.deepblue.eip.crash.TicketOfflineSync;
import ltd.deepblue.eip.holder.general.ExtraHolder;
import ltd.deepblue.eip.holder.general.TagHolder;
import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.util.GsonUtils;
import ltd.deepblue.eip.util.ScreenUtils;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.databinding.ActivityMessageListBinding;
import ltd.deepblue.eip.http.request.message.ClearMessageRequest;
import ltd.deepblue.eip.http.request.message.DeleteMessageRequest;
import ltd.deepblue.eip.http.request.message.MarkReadRequest;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;
import ltd.deepblue.eip.push.model.UIMessage;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;
import ltd.deepblue.eip.ui.adapter.itemdecoration.MessageItemDecoration;
import ltd.deepblue.eip.ui.adapter.recyclerview.MessageAdapter;
import ltd.deepblue.eip.view.dialog.DialogBuilder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/App/MessageListActivity")
public class MessageListActivity extends DataBindingActivity<ActivityMessageListBinding>
{

  /**
   * Key under which onDestroy caches the JSON of messages.get(0).
   */
  public static final String LAST_READ_MESSAGE_KEY = "lastReadedMessage";
  private SwipeRefreshLayout refreshLayout;
  private Button clearButton;
  private MessageAdapter adapter;
  /**
   * Backing list for the adapter; refreshMessages swaps in a new list object, and the long-click
   * and delete callbacks read whatever list this field holds when they run.
   */
  private List<UIMessage> messages = new ArrayList<>();
  /**
   * Static, so one value is shared by every instance of this screen.
   */
  public static boolean isForeground = false;

  /**
   * Reloads everything from MessageStore. It replaces the adapter data, rebuilds the single
   * footer, enables or greys out the clear button, and re-installs the long-click handler. It
   * dereferences clearButton, so initTopBar must already have run.
   */
  private synchronized void refreshMessages()
  {

    refreshLayout.setRefreshing(true);
    // Empties the old list object, which the adapter may still hold, before the field is pointed
    // at a fresh list from the store.
    messages.clear();
    messages = MessageStore.listAll();
    adapter.setNewData(messages);
    // Removing footers first keeps exactly one footer after repeated refreshes; it is inserted at
    // index messages.size().
    adapter.removeAllFooterView();
    adapter.addFooterView(View.inflate(this, R.layout.message_list_foot_view, null),
        messages.size());

    // With no stored messages the clear button is greyed and disabled, so an empty list cannot be
    // cleared.
    if (messages == null || messages.size() == 0)
    {
      clearButton.setTextColor(getResources().getColor(R.color.eip_gray3));
      clearButton.setEnabled(false);
    }
    else
    {
      clearButton.setTextColor(getResources().getColor(R.color.eipWhite));
      clearButton.setEnabled(true);
    }

    adapter.notifyDataSetChanged();
    refreshLayout.setRefreshing(false);

    adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener()
    {
      @Override
      public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position)
      {
        new DialogBuilder(getActivityContext())
            .setTitle("是否删除消息？")
            .setRightListener(new DialogBuilder.RightButtonListener()
            {
              @Override
              public void onClick(View view)
              {
                // Reads the messages field at tap time, so the position indexes the list currently
                // shown.
                deleteMessage(messages.get(position));
              }
            })
            .setRightButtonStyle(R.string.eip_dialog_right_2, R.color.dialog_right_2)
            .createDialog()
            .show();
        Logger.d("setOnItemLongClickListener", position);
        return false;
      }
    });
  }

  private void initViews()
  {
    // The adapter starts on the initial empty list; real data arrives in the posted refresh below.
    adapter = new MessageAdapter(messages);
    // The old-message tip is decided once here, from the unread count at creation.
    if (MessageStore.countUnread() > 0)
    {
      adapter.setShowOldMessageTips(true);
    }
    RecyclerView listView = binding.recyclerView;
    refreshLayout = binding.swipeLayout;
    listView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
    listView.setAdapter(adapter);
    listView.addItemDecoration(new MessageItemDecoration());
    refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
    {
      @Override
      public void onRefresh()
      {
        // Pull-to-refresh only starts the offline sync and drops the spinner after 2000 ms
        // whatever the outcome; the list is reloaded by refreshMessages through the other paths.
        TicketOfflineSync.startSync();
        refreshLayout.postDelayed(new Runnable()
        {
          public void run()
          {
            refreshLayout.setRefreshing(false);
          }
        }, 2000);
      }
    });

    // Posted so the first load runs after the view is attached; refreshMessages itself turns the
    // spinner off again.
    refreshLayout.post(new Runnable()
    {
      @Override
      public void run()
      {
        refreshLayout.setRefreshing(true);
        reloadData();
      }
    });

    // The empty layout is what the adapter shows while it holds no items.
    showEmptyView();
  }

  private void reloadData()
  {
    refreshMessages();
  }

  private void showEmptyView()
  {
    View emptyView = View.inflate(this, R.layout.view_no_message_data, null);
    adapter.setEmptyView(emptyView);
    adapter.notifyDataSetChanged();
  }

  @Override
  protected void onPreInit()
  {
    super.onPreInit();
    ARouter.getInstance().inject(this);
  }

  @Override
  protected void initTopBar(String title)
  {
    super.initTopBar(title);
    // The clear button is created here with a generated view id; refreshMessages toggles its
    // colour and enabled state.
    clearButton = topBar
        .addRightTextButton(R.string.eip_empty, QMUIViewHelper.generateViewId());
    clearButton.setOnClickListener(new View.OnClickListener()
    {

      // Runs after the user confirms. It records analytics, shows the spinner and asks the server
      // to clear all messages. The local store is wiped and reloaded only in onSuccess.
      private void confirmClear(View v, View xx)
      {
        MobclickAgent.onEvent(v.getContext(), "click",
            "消息列表-清空弹窗-确定");

        refreshLayout.setRefreshing(true);
        addSubscription(MessageApi.getMessageService()
            .clearMessage(new ClearMessageRequest())
            .compose(RxTransformers.ioToMainTransformer())
            .subscribeWith(new ApiObserver<ApiResponseBase>()
            {
              @Override
              protected void hideLoading()
              {
                super.hideLoading();
                refreshLayout.setRefreshing(false);
              }

              @Override
              public void onSuccess(ApiResponseBase o)
              {

                MessageStore.deleteAll();
                refreshMessages();
              }
            }));
      }

      @Override
      public void onClick(final View v)
      {
        MobclickAgent.onEvent(v.getContext(), "click",
            "消息列表-清空");

        // Cancel only records an analytics event; confirm hands off to confirmClear.
        final DialogBuilder dialogBuilder = new DialogBuilder(v.getContext());
        dialogBuilder.setTitle(getResources().getString(R.string.eip_is_clear_messages))
            .setLeftListener(new DialogBuilder.LeftButtonListener()
            {
              @Override
              public void onClick(View view)
              {

                MobclickAgent
                    .onEvent(v.getContext(), "click", "消息列表-清空弹窗-取消");
              }
            })
            .setRightListener(new DialogBuilder.RightButtonListener()
            {
              @Override
              public void onClick(View view)
              {
                confirmClear(v, view);

              }
            }).createDialog()
            .show();

      }
    });
  }

  @Override
  protected boolean isEventBusEnabled()
  {
    // Turns on EventBus registration so onEventMainThread receives events.
    return true;
  }

  @Override
  public int getLayoutId()
  {
    return R.layout.activity_message_list;
  }

  @Override
  public void initView2()
  {
    initViews();
    // Opening the list removes every notification this app has posted.
    NotificationManager nm = (NotificationManager) getSystemService(
        Context.NOTIFICATION_SERVICE);
    nm.cancelAll();
  }

  @Override
  protected void onDestroy()
  {
    // Nothing is cached when the list is empty.
    if (messages.size() > 0)
    {
      CacheStore
          .putCache(LAST_READ_MESSAGE_KEY, GsonUtils.toJson(messages.get(0)));
    }
    // Tells the server everything up to now is read; see markAllRead.
    markAllRead();
    super.onDestroy();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(ExtraHolder holder)
  {
    // Only TagHolder payloads trigger a reload; any other ExtraHolder value is ignored.
    if (holder.value instanceof TagHolder)
    {
      reloadData();
    }
  }

  @Override
  protected void onPause()
  {
    super.onPause();
    MessageListActivity.isForeground = false;

  }

  @Override
  protected void onPostResume()
  {
    super.onPostResume();
    // Density is restored on every resume, before the screen is flagged as in the foreground.
    ScreenUtils.restoreDensity(this);
    MessageListActivity.isForeground = true;
  }

  private void markAllRead()
  {
    MarkReadRequest request = new MarkReadRequest();
    // The cut-off for marking messages read is the current time in epoch milliseconds.
    request.UpdatedAt = Calendar.getInstance().getTimeInMillis();
    // Not added to the screen's subscriptions: onDestroy starts it, and they are disposed there.
    MessageApi.getMessageService()
        .markRead(request).compose(RxTransformers.ioToMainTransformer())
        .subscribeWith(new ApiObserver<ApiResponseBase>()
        {
          @Override
          protected void hideLoading()
          {
            super.hideLoading();
          }

          @Override
          public void onSuccess(ApiResponseBase o)
          {
            // The offline sync starts only after the server accepts the mark-read.
            TicketOfflineSync.startSync();
          }
        });
  }

  /**
   * Deletes one message on the server by its Id. On success it removes that entry from the
   * in-memory list and redraws; MessageStore is not touched here.
   */
  private void deleteMessage(final UIMessage message)
  {
    DeleteMessageRequest deleteMessageRequest = new DeleteMessageRequest();
    deleteMessageRequest.Ids.add(message.Id);
    addSubscription(MessageApi.getMessageService()
        .deleteMessage(deleteMessageRequest).compose(RxTransformers.ioToMainTransformer())
        .subscribeWith(new ApiObserver<ApiResponseBase>()
        {
          @Override
          protected void hideLoading()
          {
            super.hideLoading();
            // Stops a spinner left running by a refresh.
            refreshLayout.setRefreshing(false);
          }

          @Override
          public void onSuccess(ApiResponseBase o)
          {
            messages.remove(message);
            adapter.notifyDataSetChanged();
          }
        }));
  }
}
