/*
 * Static helpers that start and stop view animations: an endless rotation, frame animations held
 * by an ImageView, and switching off RecyclerView change animations.
 */
package com.cylavik.eq.student.util;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

/**
 * 动画工具
 */
public final class AnimationUtil {

    /**
     * 绕中心无限旋转（加载图标）
     */
    public static void rotateAnimator(View view) {
        // Pivots at half of the view's own width and height, so the view spins in place.
        RotateAnimation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // One turn per second. The linear interpolator keeps the speed even, so the repeats join
        // without a pause.
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        view.startAnimation(rotate);
    }

    public static void cancelAnimator(View view) {
        // Stops an animation started by rotateAnimator and returns the view to its unrotated
        // state.
        view.clearAnimation();
    }

    /**
     * 播放ImageView中的帧动画
     */
    public static void animationDrawable(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        // Does nothing when the drawable is not a frame animation, so it can be called on plain
        // images too.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    public static void cancelAnimationDrawable(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
        }
    }

    /**
     * 关闭列表刷新条目时的闪烁动画
     */
    public static void closeAnimation(RecyclerView recyclerView) {
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        // Other item animators are left as they are. With a SimpleItemAnimator, notifyItemChanged
        // then rebinds the item without a crossfade.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }
}
