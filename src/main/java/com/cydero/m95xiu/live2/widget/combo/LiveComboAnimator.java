/*
 * Runs the combo list's item animations in two phases. RecyclerView calls animateAdd,
 * animateRemove and animateMove, which only stage the views and queue their holders.
 * runPendingAnimations then starts every queued animation at once. Each started holder stays in
 * the running list until its animator ends, and isRunning counts both the queues and that list, so
 * dispatchAnimationsFinished fires when the last animation ends. endAnimation and endAnimations
 * jump one holder, or all of them, to the final state and still report each finish to
 * RecyclerView; changes are not animated.
 */
package com.cydero.m95xiu.live2.widget.combo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * Item animator of the combo rows: a new row slides in from the left, a removed row slides out to
 * the left and fades, the other rows move to their new places. The add and remove listeners hear
 * when a row's animation starts, ends or is cancelled.
 */
public class LiveComboAnimator extends SimpleItemAnimator {

    /**
     * Holders staged by animateAdd, animateRemove and animateMove; runPendingAnimations drains and
     * clears each list.
     */
    private final List<RecyclerView.ViewHolder> pendingAdds = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> pendingRemoves = new ArrayList<>();
    private final List<MoveInfo> pendingMoves = new ArrayList<>();
    /**
     * Holders whose animator has started and not yet ended; the onAnimationEnd of each animation
     * removes its holder.
     */
    private final List<RecyclerView.ViewHolder> running = new ArrayList<>();

    private ComboAnimatorListener addListener;
    private ComboAnimatorListener removeListener;

    /**
     * Start and end top of a queued move; only the vertical position is kept, because horizontal
     * moves are not animated.
     */
    private static class MoveInfo {
        RecyclerView.ViewHolder holder;
        int fromY;
        int toY;

        MoveInfo(RecyclerView.ViewHolder holder, int fromY, int toY) {
            this.holder = holder;
            this.fromY = fromY;
            this.toY = toY;
        }
    }

    public void setAddListener(ComboAnimatorListener addListener) {
        this.addListener = addListener;
    }

    public void setRemoveListener(ComboAnimatorListener removeListener) {
        this.removeListener = removeListener;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        // Finishes any animation or queued entry this holder already has, so a holder is never
        // queued twice.
        endAnimation(holder);
        pendingRemoves.add(holder);
        // True asks RecyclerView to call runPendingAnimations.
        return true;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        View view = holder.itemView;
        // A row that is not laid out yet has width 0, so the screen width is used instead: on a
        // 1080 px wide display the row starts 1080 px to the left and invisible, and the add
        // animation brings it to 0 and alpha 1.
        int width = view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
        view.setTranslationX(-width);
        view.setAlpha(0f);
        pendingAdds.add(holder);
        return true;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        endAnimation(holder);
        View view = holder.itemView;
        // Counts any translation the row still carries, so the move starts from where the row is
        // drawn rather than where it was laid out.
        fromY += (int) view.getTranslationY();
        int deltaY = toY - fromY;
        // With no vertical change the move is reported finished at once, and false tells
        // RecyclerView that no pending run is needed for it.
        if (deltaY == 0) {
            dispatchMoveFinished(holder);
            return false;
        }
        // For example, fromY 200 and toY 120 give deltaY -80, so translationY 80 keeps the row
        // drawn at its old top and the move animation slides it up to 0.
        view.setTranslationY(-deltaY);
        pendingMoves.add(new MoveInfo(holder, fromY, toY));
        return true;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                                 int fromLeft, int fromTop, int toLeft, int toTop) {
        // Rows are rebound in place: no cross fade.
        dispatchChangeFinished(oldHolder, true);
        // The new holder is reported separately only when RecyclerView used a different one;
        // returning false means nothing is queued.
        if (newHolder != null && newHolder != oldHolder) {
            dispatchChangeFinished(newHolder, false);
        }
        return false;
    }

    @Override
    public void runPendingAnimations() {
        // Removes, moves and adds are all started in this one call, with no delay between the
        // groups.
        for (final RecyclerView.ViewHolder holder : pendingRemoves) {
            final View view = holder.itemView;
            final ViewPropertyAnimator animation = view.animate();
            // Added before start so that isRunning stays true until this holder's onAnimationEnd.
            running.add(holder);
            animation.setDuration(getRemoveDuration()).alpha(0f).translationX(-view.getWidth())
                    .setListener(new AnimatorListenerAdapter() {
                        // Set on cancel so the caller's listener hears onAnimationCancel instead
                        // of onAnimationEnd, because the animator still calls onAnimationEnd after
                        // a cancel.
                        private boolean cancelled;

                        @Override
                        public void onAnimationStart(Animator animator) {
                            dispatchRemoveStarting(holder);
                            if (removeListener != null) {
                                removeListener.onAnimationStart(holder);
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {
                            cancelled = true;
                            if (removeListener != null) {
                                removeListener.onAnimationCancel(holder);
                            }
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            // The view's animator is reused for the row's next animation, so this
                            // listener is detached to keep it from firing again.
                            animation.setListener(null);
                            // Restores the row, which RecyclerView may rebind to another item, to
                            // full alpha and no offset.
                            view.setAlpha(1f);
                            view.setTranslationX(0f);
                            running.remove(holder);
                            dispatchRemoveFinished(holder);
                            if (!cancelled && removeListener != null) {
                                removeListener.onAnimationEnd(holder);
                            }
                            // Only the animation that empties both the queues and the running list
                            // reports that all animations are finished.
                            dispatchFinishedWhenDone();
                        }
                    }).start();
        }
        pendingRemoves.clear();

        for (final MoveInfo info : pendingMoves) {
            final RecyclerView.ViewHolder holder = info.holder;
            final View view = holder.itemView;
            final ViewPropertyAnimator animation = view.animate();
            running.add(holder);
            animation.setDuration(getMoveDuration()).translationY(0f)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            dispatchMoveStarting(holder);
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {
                            // A cancelled move jumps to its final place; onAnimationEnd still
                            // follows and reports it finished.
                            view.setTranslationY(0f);
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            animation.setListener(null);
                            running.remove(holder);
                            dispatchMoveFinished(holder);
                            dispatchFinishedWhenDone();
                        }
                    }).start();
        }
        pendingMoves.clear();

        for (final RecyclerView.ViewHolder holder : pendingAdds) {
            final View view = holder.itemView;
            final ViewPropertyAnimator animation = view.animate();
            running.add(holder);
            // Slides the row in from the offset set in animateAdd, fast at first and slowing at
            // the end.
            animation.setDuration(getAddDuration()).alpha(1f).translationX(0f)
                    .setInterpolator(new DecelerateInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        private boolean cancelled;

                        @Override
                        public void onAnimationStart(Animator animator) {
                            dispatchAddStarting(holder);
                            if (addListener != null) {
                                addListener.onAnimationStart(holder);
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {
                            cancelled = true;
                            // A cancelled slide-in is put at its end state so the row is not left
                            // off-screen or transparent.
                            view.setAlpha(1f);
                            view.setTranslationX(0f);
                            if (addListener != null) {
                                addListener.onAnimationCancel(holder);
                            }
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            animation.setListener(null);
                            running.remove(holder);
                            dispatchAddFinished(holder);
                            if (!cancelled && addListener != null) {
                                addListener.onAnimationEnd(holder);
                            }
                            dispatchFinishedWhenDone();
                        }
                    }).start();
        }
        pendingAdds.clear();
    }

    @Override
    public void endAnimation(@NonNull RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        // Cancelling a running animation calls its onAnimationCancel and onAnimationEnd, which
        // report the finish and take the holder out of running.
        view.animate().cancel();
        // Walked from the end so that removing an entry does not skip the next one.
        for (int i = pendingMoves.size() - 1; i >= 0; i--) {
            if (pendingMoves.get(i).holder == holder) {
                view.setTranslationY(0f);
                dispatchMoveFinished(holder);
                pendingMoves.remove(i);
            }
        }
        // A queued remove or add never started, so its staged alpha and offset are undone here
        // before it is reported finished.
        if (pendingRemoves.remove(holder)) {
            view.setAlpha(1f);
            view.setTranslationX(0f);
            dispatchRemoveFinished(holder);
        }
        if (pendingAdds.remove(holder)) {
            view.setAlpha(1f);
            view.setTranslationX(0f);
            dispatchAddFinished(holder);
        }
        // Reports that all animations are finished if this was the last pending or running one.
        dispatchFinishedWhenDone();
    }

    @Override
    public void endAnimations() {
        for (int i = pendingMoves.size() - 1; i >= 0; i--) {
            MoveInfo info = pendingMoves.remove(i);
            info.holder.itemView.setTranslationY(0f);
            dispatchMoveFinished(info.holder);
        }
        // Queued removes were never staged, so they are only reported finished.
        for (int i = pendingRemoves.size() - 1; i >= 0; i--) {
            dispatchRemoveFinished(pendingRemoves.remove(i));
        }
        for (int i = pendingAdds.size() - 1; i >= 0; i--) {
            RecyclerView.ViewHolder holder = pendingAdds.remove(i);
            holder.itemView.setAlpha(1f);
            holder.itemView.setTranslationX(0f);
            dispatchAddFinished(holder);
        }
        // Iterates over a copy because each cancel runs onAnimationEnd, which removes its holder
        // from running.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(running)) {
            holder.itemView.animate().cancel();
        }
        running.clear();
        dispatchAnimationsFinished();
    }

    @Override
    public boolean isRunning() {
        // True while any holder is queued or animating.
        return !pendingAdds.isEmpty() || !pendingRemoves.isEmpty() || !pendingMoves.isEmpty() || !running.isEmpty();
    }

    private void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    /**
     * Hears about the add or remove animations of each row; after a cancel, onAnimationEnd is not
     * called.
     */
    public interface ComboAnimatorListener {
        void onAnimationStart(RecyclerView.ViewHolder holder);

        void onAnimationEnd(RecyclerView.ViewHolder holder);

        void onAnimationCancel(RecyclerView.ViewHolder holder);
    }
}
