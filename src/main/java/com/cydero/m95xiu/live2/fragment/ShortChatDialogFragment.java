/*
 * Shows a full-screen, transparent dialog holding a short list of canned chat lines that are built
 * fresh each time the list is set up, and reports the tapped line to a listener.
 * onCreateDialogView inflates the layout whose list and frame are bound into popList and
 * rlytFrame. onStart sizes and styles the window, and initFrame fills the list from
 * buildChatMessages. Tapping a row passes its plain text to itemClickListener and dismisses the
 * dialog, while tapping the surrounding frame only dismisses it.
 */
package com.cydero.m95xiu.live2.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.widget.BaseDialogFragment;
import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.adapter.FastListAdpater;
import com.cydero.m95xiu.live2.util.SpannableUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ShortChatDialogFragment extends BaseDialogFragment implements View.OnClickListener{
    private View rootView;

    @BindView(R.id.list_pop)
    ListView popList;

    @BindView(R.id.rlyt_frame)
    RelativeLayout rlytFrame;

    /**
     * Optional receiver of the selected text; when it is null, a row tap still dismisses the
     * dialog without reporting anything.
     */
    private ShorChatItemClickListener itemClickListener;

    public void setItemClickListener(ShorChatItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public View onCreateDialogView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false so the dialog framework, not this call, adds the view
        // to its parent.
        this.rootView = inflater.inflate(R.layout.item_popup_list_view, container, false);
        return this.rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        window.getDecorView().setPadding(0, 0,0,0);
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.windowAnimations = R.style.DownDialogStyle;
        // A transparent window background together with the zero decor padding leaves only the
        // list's own background drawn over the content behind.
        window.setBackgroundDrawable( new ColorDrawable(Color.TRANSPARENT));
        // The edited attributes are written back here, after all fields are set, so the size,
        // gravity and animation take effect together.
        window.setAttributes(layoutParams);
    }

    @Override
    public void initFrame() {
        // The returned list holds the question line first, then the suggestion lines.
        final List<SpannableStringBuilder> items = this.buildChatMessages();
        // The frame click, width and adapter are set up only when there is something to show; with
        // an empty list the dialog stays blank.
        if (items != null && !items.isEmpty()){
            rlytFrame.setOnClickListener(this);

            RelativeLayout.LayoutParams listParames = (RelativeLayout.LayoutParams) popList.getLayoutParams();
            if (listParames!= null){
                // The width comes from a dimension resource and is truncated to whole pixels; the
                // height keeps the layout's own value.
                listParames.width = (int) this.getResources().getDimension(R.dimen.popuWindownWidth);
                popList.setLayoutParams(listParames);
            }
            popList.setBackgroundResource(R.drawable.gglive_fast_chat_bg);
            // This copy is both handed to the adapter and read in the item click, so the position
            // the list reports maps to the entry that was displayed.
            List<SpannableStringBuilder> warpItems= new ArrayList<>();
            warpItems.addAll(items);
            popList.setAdapter(new FastListAdpater(requireHostContext(), warpItems));
            popList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                                        long id) {
                    // toString drops the color span, so the listener receives plain text, with the
                    // colored character as an ordinary character.
                    if (itemClickListener != null) itemClickListener.onChatItemSelected(warpItems.get(position).toString());
                    dismiss();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Only the frame is registered with this listener, in initFrame.
        if (v.getId() == R.id.rlyt_frame){
            this.dismiss();
        }
    }


    public interface ShorChatItemClickListener{
        void onChatItemSelected(String content);
    }

    /**
     * Produces up to four lines: one of four fixed questions, then three suggestions drawn from
     * four templates. One Random seeded with the current time drives both the question choice and
     * the template draws.
     */
    private List<SpannableStringBuilder> buildChatMessages(){
        List<SpannableStringBuilder> lstMessages = new ArrayList<>();
        Random random = new Random(System.currentTimeMillis());
        // nextInt(4) yields 0 to 3, and 3 falls through to the default line.
        switch (random.nextInt(4)) {
            case 0:
                lstMessages.add(new SpannableStringBuilder("这局买什么好？"));
                break;
            case 1:
                lstMessages.add(new SpannableStringBuilder("你们看好哪个？"));
                break;
            case 2:
                lstMessages.add(new SpannableStringBuilder("在哪里？"));
                break;
            default:
                lstMessages.add(new SpannableStringBuilder("有什么好建议？"));
                break;
        }
        ArrayList<String> sASampleList = new ArrayList<>();
        sASampleList.add("在  边");
        sASampleList.add("我猜  边");
        sASampleList.add("买  准没错");
        sASampleList.add("这次肯定开 ");
        int index;
        try {
            // Each pass draws from the templates still left and removes the drawn one, so no
            // template repeats and exactly one of the four goes unused. The list shrinks 4, 3, 2,
            // so nextInt always gets a positive bound. The pass index i, not the draw, picks the
            // colored character. For example, with draws 2, 0, 1 the list goes [A,B,C,D] to
            // [A,B,D] to [B,D], giving C, then A, then D.
            for(int i = 0;i<3;i++) {
                index = random.nextInt(sASampleList.size());
                String sTmp = sASampleList.get(index);
                // Templates are matched by exact text, so changing a string in sASampleList needs
                // the matching comparison changed too; any unmatched text lands in the last
                // branch.
                if (sTmp.equals("在  边")){
                    SpannableStringBuilder msg = new SpannableStringBuilder("在  ");
                    if(i==0){
                        msg.append(SpannableUtil.createColorResSpan(DobyApp.app(), "左", R.color.live_chat_location_color));
                        msg.append("  边");
                    }else if(i==1){
                        msg.append(SpannableUtil.createColorResSpan(DobyApp.app(), "中", R.color.live_chat_location_color));
                    }else{
                        msg.append(SpannableUtil.createColorResSpan(DobyApp.app(), "右", R.color.live_chat_location_color));
                        msg.append("  边");
                    }
                    lstMessages.add( msg );
                }else if(sTmp.equals("我猜  边")){
                    SpannableStringBuilder msg =new SpannableStringBuilder("我猜  ");
                    if(i==0){
                        msg.append(SpannableUtil.createColorResSpan(DobyApp.app(), "左", R.color.live_chat_location_color));
                        msg.append("  边");
                    }else if(i==1){
                        msg.append(SpannableUtil.createColorResSpan(DobyApp.app(), "中", R.color.live_chat_location_color));
                    }else{
                        msg.append(SpannableUtil.createColorResSpan(DobyApp.app(), "右", R.color.live_chat_location_color));
                        msg.append("  边");
                    }
                    lstMessages.add(msg);
                }else if(sTmp.equals("买  准没错")){
                    SpannableStringBuilder msg = new SpannableStringBuilder("买  ");
                    if(i==0){
                        msg.append(SpannableUtil.createColorResSpan(DobyApp.app(), "左", R.color.live_chat_location_color));
                        msg.append("  准没错");

                    }else if(i==1){
                        msg.append(SpannableUtil.createColorResSpan(DobyApp.app(), "中", R.color.live_chat_location_color));
                        msg.append("  准没错");
                    }else{
                        msg.append(SpannableUtil.createColorResSpan(DobyApp.app(), "右", R.color.live_chat_location_color));
                        msg.append("  准没错");
                    }
                    lstMessages.add(msg);
                }else{
                    SpannableStringBuilder msg = new SpannableStringBuilder("这次肯定开  ");
                    if(i==0){
                        msg.append(SpannableUtil.createColorResSpan(DobyApp.app(), "左", R.color.live_chat_location_color));
                    }else if(i==1){
                        msg.append(SpannableUtil.createColorResSpan(DobyApp.app(), "中", R.color.live_chat_location_color));
                    }else{
                        msg.append(SpannableUtil.createColorResSpan(DobyApp.app(), "右", R.color.live_chat_location_color));
                    }
                    lstMessages.add( msg );
                }
                sASampleList.remove(index);
            }
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }
        return lstMessages;
    }
}
