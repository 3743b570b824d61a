/*
 * Shows the room's private chats as two panes inside one root. One pane is a preview list of
 * conversations on the base RecyclerView with a WhispePreviewAdapter. The other is the chat pane,
 * rvChat, with a WhisperChatMessageAdapter. Both adapters get their lists from
 * LiveWhisperViewModel, which also receives preview clicks, back clicks and incoming messages.
 * onBindingReady starts in preview mode, clears the chater in the view model and the live input,
 * and passes the root to the activity; after that the view model switches panes through the
 * ILiveWhisper methods.
 */
package com.cydero.m95xiu.live2.fragment;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydero.library.baselive.R;
import com.cydero.library.baselive.databinding.FragmentWhisperBinding;
import com.cydero.library.dobyfunction.base.BaseMVVMRecyclerViewFragment;
import com.cydero.m95xiu.live2.adapter.WhispePreviewAdapter;
import com.cydero.m95xiu.live2.bean.WhisperMessageBean;
import com.cydero.m95xiu.live2.adapter.WhisperChatMessageAdapter;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.data.ChatAdapterBean;
import com.cydero.m95xiu.live2.data.WSChater;
import com.cydero.m95xiu.live2.status.EnterStatus;
import com.cydero.m95xiu.live2.view.abs.ILiveWhisper;
import com.cydero.m95xiu.live2.vm.LiveWhisperViewModel;

public class LiveWhisperFragment extends BaseMVVMRecyclerViewFragment<WhisperMessageBean, FragmentWhisperBinding, LiveWhisperViewModel> implements ILiveWhisper {

	@BindView(R.id.rl_whisper_message_root)
	RelativeLayout mWhisperMessageParent;
	@BindView(R.id.fragment_whisper_message_preview_ll)
	LinearLayout llPreviewParent;
	@BindView(R.id.fragment_whisper_chat_content_cl)
	ConstraintLayout clChatContentParent;
	@BindView(R.id.fragment_whisper_chat_name_tv)
	TextView tvChatName;
	@BindView(R.id.fragment_whisper_chat_back_ib)
	ImageButton ibBack;
	@BindView(R.id.fragment_whisper_chat_content_rv)
	RecyclerView rvChat;

	/**
	 * Set in onBindingReady. removeWhisperChater and both listeners use it without checking, so
	 * they must run after that.
	 */
	private LiveActivity liveActivity;

	@Override
	protected FragmentWhisperBinding createBinding(LayoutInflater inflater) {
		// The throwaway FrameLayout only supplies layout params for the root; the root is not
		// attached to it.
		return DataBindingUtil.inflate(inflater, R.layout.fragment_whisper, new FrameLayout(getSafeActivity()), false);
	}

	@Override
	protected LiveWhisperViewModel createViewModel() {
		return new LiveWhisperViewModel(this);
	}

	@Override
	protected void onBindingReady(FragmentWhisperBinding binding) {
		super.onBindingReady(binding);
		liveActivity = (LiveActivity) getParentActivity();
		getRecyclerView().setLayoutManager(setBaseLayoutManager(new LinearLayoutManager(liveActivity, LinearLayoutManager.VERTICAL, false)));

		LinearLayoutManager linearLayoutManagerChat = new LinearLayoutManager(liveActivity, LinearLayoutManager.VERTICAL, false);
		rvChat.setLayoutManager(linearLayoutManagerChat);

		// getDatas below reads back what setDatas stored here, so the preview adapter shows the
		// view model's whisper list.
		setDatas(vm().getWhispers());

		WhispePreviewAdapter adapter = new WhispePreviewAdapter(getDatas());
		vm().setHeaderAdapter(adapter);
		//返回基类处理后的adapter
		getRecyclerView().setAdapter(setBaseAdapter(adapter));
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

				liveActivity.setDisplayEnum(54);

				// The selected index is stored before selectWhisper acts on the same position.
				vm().setSelectedIndex(position);
				vm().selectWhisper(position);
			}
		});

		// The view model keeps the message adapter and returns it for rvChat.
		rvChat.setAdapter(vm().setMessageAdapter(new WhisperChatMessageAdapter(vm().getMessages())));

		getSmartRefreshLayout().a(false);
		getSmartRefreshLayout().b(false);
		// Starts in preview mode, with the chat pane hidden and the preview list shown.
		clChatContentParent.setVisibility(View.GONE);
		llPreviewParent.setVisibility(View.VISIBLE);

		// Passing null clears the chater in the view model and then on the live input.
		// removeWhisperChater uses liveActivity, so this must come after it is set.
		showWhisperChater(null);

		removeWhisperChater(null);

		// a short tap on the chat list (under 100 ms) switches the display
		rvChat.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int eventAction = event.getAction();
				switch (eventAction) {
					case MotionEvent.ACTION_UP:
						// Example: a down at 1000 ms and an up at 1080 ms count as a tap and the
						// event is consumed. An up at 1150 ms falls through, so the list still
						// handles it.
						if (event.getEventTime() - event.getDownTime() < 100) {
							liveActivity.setDisplayEnum(13);
							return true;
						}
						break;
				}
				return false;
			}
		});

		liveActivity.location(mWhisperMessageParent);
	}

	@Override
	public void onWhisperEvent(int event, int position, Object params, long delayTime) {
		if (vm() != null) {
			vm().onDisplayChanged(event, position, params, delayTime);
		}
	}

	@OnClick(R.id.fragment_whisper_chat_back_ib)
	public void onClick(View view) {
		vm().onClick(view);
	}

	@Override
	public void showWhisperChater(WSChater whisperChater) {
		if (vm() != null) {
			vm().onChaterChanged(whisperChater);
		}
	}

	@Override
	public EnterStatus getEnterStatus() {
		return vm() != null ? vm().getEnterStatus() : null;
	}

	@Override
	public void setWhisperCount(int count) {

	}

	@Override
	public void showWhisperPage(int position) {
		// position indexes rvChat's adapter, not the preview list.
		rvChat.scrollToPosition(position);
	}

	@Override
	public void addWhisperMessage(ChatAdapterBean item) {
		if (vm() != null) {
			vm().onWhisperMessage(item);
		}
	}

	@Override
	public void showWhisperError(int errorCode) {

	}

	@Override
	public void removeWhisperChater(WSChater whisperChater) {
		// The input and its view must both exist, or the receiver is left unchanged. The receiver
		// is assigned on the input first, then shown on its view.
		if (liveActivity.getLiveInput() != null && liveActivity.getLiveInput().getInputView() != null) {
			liveActivity.getLiveInput().assignReceiver(whisperChater);
			liveActivity.getLiveInput().getInputView().setReciverChater(whisperChater);
		}
	}

	@Override
	public void setWhisperStatus(int statusEnum) {
	}

	@Override
	public void showWhisperTitle(String title) {
		tvChatName.setText(title);
	}

	@Override
	public void showWhisperNotice(int visible) {
		rvChat.setVisibility(visible);
	}

	@Override
	public boolean isWhisperOpen() {
		// True only while rvChat and all its ancestors are visible and attached, so a hidden chat
		// pane also counts as closed.
		return rvChat.isShown();
	}

	@Override
	public void hideWhisperItem(int visible) {
		// Both this method and showWhisperItem take a visibility constant. This one applies it to
		// the chat pane, so View.VISIBLE here shows the chat.
		if (clChatContentParent != null) {
			clChatContentParent.setVisibility(visible);
		}
	}

	@Override
	public void showWhisperItem(int visible) {
		if (llPreviewParent != null) {
			// Applies the given visibility to the preview list.
			llPreviewParent.setVisibility(visible);
		}
	}

	@Override
	public void setWhisperVisible(int visible) {
		if (mWhisperMessageParent != null) {
			mWhisperMessageParent.setVisibility(visible);
		}
	}

	@Override
	public void setWhisperEnabled(int height) {
		if (mWhisperMessageParent != null) {
			ViewGroup.LayoutParams layoutParams = mWhisperMessageParent.getLayoutParams();
			// Unlike setTabIndex in the public fragment, this always reassigns the params, even
			// when the height is unchanged.
			layoutParams.height = height;
			mWhisperMessageParent.setLayoutParams(layoutParams);
		}
	}

	@Override
	public String getPageName() {
		return "私聊";
	}
}
