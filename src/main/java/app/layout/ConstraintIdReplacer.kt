/*
 * Redirects the constraints of a ConstraintLayout's children from one view id to a fixed root id,
 * which is first given to the supplied FrameLayout. Each child's layout params are edited in
 * place. A container of any other type is left untouched, and so is the FrameLayout's id.
 */
package app.layout

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenvatra.keylibrary.R

/**
 * 约束布局ID替换工具类
 * 用于替换容器内的控件对指定ID的约束引用
 */
object ConstraintIdReplacer {
    /**
     * 替换容器内所有控件的指定约束ID为root的ID
     * @param viewParent 待处理的ViewGroup容器
     * @param root 替换目标视图
     * @param from 目标视图ID
     */
    fun replaceConstraintId(viewParent: ViewGroup, root: FrameLayout, from: Int) {
        // 仅处理ConstraintLayout容器
        if (viewParent is ConstraintLayout) {
            // Every redirected constraint points at this fixed id, whatever id the FrameLayout had
            // before.
            root.id = R.id.root_id
            // 遍历所有控件并替换约束ID
            for (i in 0 until viewParent.childCount) {
                val child = viewParent.getChildAt(i)
                // The cast assumes each child carries ConstraintLayout params; any other params
                // type throws ClassCastException.
                val lp = child.layoutParams as ConstraintLayout.LayoutParams
                // 圆形约束特殊处理
                if (lp.circleConstraint == from) {
                    // A child tied to the old view by a circle constraint has only that link
                    // moved, and its edge constraints are not checked.
                    lp.circleConstraint = R.id.root_id
                } else {
                    // 左侧约束
                    if (lp.leftToLeft == from) {
                        // On each side only the first matching field is rewritten, so if both
                        // leftToLeft and leftToRight name the old id, leftToRight keeps it.
                        lp.leftToLeft = R.id.root_id
                    } else if (lp.leftToRight == from) {
                        lp.leftToRight = R.id.root_id
                    }
                    // 右侧约束
                    if (lp.rightToLeft == from) {
                        lp.rightToLeft = R.id.root_id
                    } else if (lp.rightToRight == from) {
                        lp.rightToRight = R.id.root_id
                    }
                    // 顶部约束
                    if (lp.topToTop == from) {
                        lp.topToTop = R.id.root_id
                    } else if (lp.topToBottom == from) {
                        lp.topToBottom = R.id.root_id
                    }
                    // 底部约束
                    if (lp.bottomToTop == from) {
                        lp.bottomToTop = R.id.root_id
                    } else if (lp.bottomToBottom == from) {
                        lp.bottomToBottom = R.id.root_id
                    }
                    // 基线约束
                    if (lp.baselineToBaseline == from) {
                        lp.baselineToBaseline = R.id.root_id
                    }
                }
            }
        }
    }
}
