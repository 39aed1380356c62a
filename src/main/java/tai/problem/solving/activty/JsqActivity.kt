/*
 * Runs a one-line calculator screen. Each button press edits the expression held in the tv_calc
 * view, which contains at most a number, one operator and a second number. Operator, percent and
 * equals presses first call calculate(), which collapses any pending expression into its Double
 * result. So a chain like 3+4 followed by × becomes 7.0× before the new operator is appended.
 * Views are fetched through a cache keyed by id, and any exception while editing or computing is
 * caught and reported through showProgressDialog with a fixed message.
 */
package tai.problem.solving.activty

import android.annotation.SuppressLint
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import tai.problem.solving.R
import tai.problem.solving.ViewIds
import tai.problem.solving.ads.AdActivity

class JsqActivity : AdActivity(), View.OnClickListener {
    override fun getLayoutResId(): Int = R.layout.activity_jsq

    /**
     * Every button shares this activity as its listener, so onClick tells the buttons apart by
     * comparing the pressed view with the cached view for each id. The back button closes the
     * screen instead.
     */
    override fun initViews() {
        (getView(ViewIds.top_bar) as QMUITopBarLayout).setTitle("计算器")
        (getView(ViewIds.top_bar) as QMUITopBarLayout).addLeftBackImageButton().setOnClickListener { finish() }
        (getView(ViewIds.btn_clear) as QMUIAlphaTextView).setOnClickListener(this)
        (getView(ViewIds.btn_delete) as QMUIAlphaImageButton).setOnClickListener(this)
        (getView(ViewIds.btn_0) as QMUIAlphaTextView).setOnClickListener(this)
        (getView(ViewIds.btn_1) as QMUIAlphaTextView).setOnClickListener(this)
        (getView(ViewIds.btn_2) as QMUIAlphaTextView).setOnClickListener(this)
        (getView(ViewIds.btn_3) as QMUIAlphaTextView).setOnClickListener(this)
        (getView(ViewIds.btn_4) as QMUIAlphaTextView).setOnClickListener(this)
        (getView(ViewIds.btn_5) as QMUIAlphaTextView).setOnClickListener(this)
        (getView(ViewIds.btn_6) as QMUIAlphaTextView).setOnClickListener(this)
        (getView(ViewIds.btn_7) as QMUIAlphaTextView).setOnClickListener(this)
        (getView(ViewIds.btn_8) as QMUIAlphaTextView).setOnClickListener(this)
        (getView(ViewIds.btn_9) as QMUIAlphaTextView).setOnClickListener(this)
        (getView(ViewIds.btn_dot) as QMUIAlphaTextView).setOnClickListener(this)
        (getView(ViewIds.btn_percent) as QMUIAlphaTextView).setOnClickListener(this)
        (getView(ViewIds.btn_divide) as QMUIAlphaTextView).setOnClickListener(this)
        (getView(ViewIds.btn_multiply) as QMUIAlphaTextView).setOnClickListener(this)
        (getView(ViewIds.btn_minus) as QMUIAlphaImageButton).setOnClickListener(this)
        (getView(ViewIds.btn_plus) as QMUIAlphaImageButton).setOnClickListener(this)
        (getView(ViewIds.btn_equals) as QMUIAlphaImageButton).setOnClickListener(this)
    }

    /**
     * Maps a view id to its found view, so the many comparisons in onClick do not search the view
     * hierarchy again on each press.
     */
    private val viewCache = HashMap<Int, View?>()

    fun getView(id: Int): View? {
        // getOrPut treats a stored null as absent, so an id with no matching view is looked up
        // again on every call rather than cached.
        return viewCache.getOrPut(id) { findViewById<View?>(id) }
    }

    /**
     * Buttons are checked in a fixed order, and each branch returns after handling its button, so
     * at most one branch acts per press.
     */
    override fun onClick(v: View?) {
        if (v == getView(ViewIds.btn_clear)) {
            (getView(ViewIds.tv_calc) as TextView).text = ""
            return
        }
        if (v == getView(ViewIds.btn_delete)) {
            // Text of one character or less becomes empty; otherwise only the last character is
            // dropped. For example, "12+" becomes "12", which also removes a pending operator.
            if ((getView(ViewIds.tv_calc) as TextView).length() > 1) {
                (getView(ViewIds.tv_calc) as TextView).text =
                    (getView(ViewIds.tv_calc) as TextView).text.subSequence(0, (getView(ViewIds.tv_calc) as TextView).length() - 1)
            } else {
                (getView(ViewIds.tv_calc) as TextView).text = ""
            }
            val scrollView = getView(ViewIds.scroll_view) as ScrollView
            // Posting defers the scroll until the changed text has been laid out, so it reaches
            // the new bottom rather than the old one.
            scrollView.post { scrollView.fullScroll(View.FOCUS_DOWN) }
            return
        }
        if (v == getView(ViewIds.btn_0) || v == getView(ViewIds.btn_1) || v == getView(ViewIds.btn_2)
            || v == getView(ViewIds.btn_3) || v == getView(ViewIds.btn_4) || v == getView(ViewIds.btn_5)
            || v == getView(ViewIds.btn_6) || v == getView(ViewIds.btn_7) || v == getView(ViewIds.btn_8)
            || v == getView(ViewIds.btn_9)
        ) {
            (getView(ViewIds.tv_calc) as TextView).append((v as QMUIAlphaTextView).text.toString())
            val scrollView = getView(ViewIds.scroll_view) as ScrollView
            scrollView.post { scrollView.fullScroll(View.FOCUS_DOWN) }
            return
        }
        if (v == getView(ViewIds.btn_dot)) {//小数点
            // Empty text gets a leading zero, so a dot pressed first shows "0.".
            if ((getView(ViewIds.tv_calc) as TextView).length() == 0) {
                (getView(ViewIds.tv_calc) as TextView).text = "0."
                return
            }
            // The operators are tested in the same order calculate() uses. Only the number after
            // the operator is checked for an existing dot, which is the segment calculate will
            // parse second.
            try {
                val s = (getView(ViewIds.tv_calc) as TextView).text.toString()
                if (s.contains("÷")) {
                    // A dot right after the operator is refused, e.g. "5÷" stays as it is. Because
                    // the text goes on past the operator, the split below has a second part to
                    // index.
                    if (s.endsWith("÷")) {
                        return
                    }
                    // For example, "7÷2.5" already has a dot after the operator, so the press is
                    // ignored.
                    if (s.split("÷".toRegex())
                            .toTypedArray()[1].contains(".")
                    ) {
                        return
                    }
                    (getView(ViewIds.tv_calc) as TextView).append(".")
                } else if (s.contains("×")) {
                    if (s.endsWith("×")) {
                        return
                    }
                    if (s.split("×".toRegex())
                            .toTypedArray()[1].contains(".")
                    ) {
                        return
                    }
                    (getView(ViewIds.tv_calc) as TextView).append(".")
                } else if (minusIndex(s) > 0) {
                    // A leading minus belongs to the first number, not to the operator.
                    if (s.endsWith("-")) {
                        return
                    }
                    // minusIndex skips a leading minus and an exponent's minus. For "-3.0-2" only
                    // "2" is checked, and for "1.0E-4-2" only "2" as well.
                    if (s.substring(minusIndex(s) + 1).contains(".")
                    ) {
                        return
                    }
                    (getView(ViewIds.tv_calc) as TextView).append(".")
                } else if (s.contains("+")) {
                    if (s.endsWith("+")) {
                        return
                    }
                    if (s.split("\\+".toRegex())
                            .toTypedArray()[1].contains(".")
                    ) {
                        return
                    }
                    (getView(ViewIds.tv_calc) as TextView).append(".")
                } else {
                    // With no operator the whole text is one number. A dot already present, as in
                    // a result like "3.5", blocks a second one.
                    if (s.contains(".")) {
                        return
                    }
                    (getView(ViewIds.tv_calc) as TextView).append(".")
                }
            } catch (e: Exception) {
                // Any exception raised while splitting or indexing ends here, and the text is left
                // as it was.
                showProgressDialog(getView(ViewIds.top_bar) as QMUITopBarLayout, "操作异常")
            }
            return
        }
        if (v == getView(ViewIds.btn_percent)) {//百分号
            if ((getView(ViewIds.tv_calc) as TextView).length() <= 0) {
                return
            }
            // The pending expression is collapsed first so toDoubleOrNull sees a single number, e.g.
            // "200" becomes "2.0". Text that is still no number, such as a lone "-", stays as it is.
            calculate()
            (getView(ViewIds.tv_calc) as TextView).text = (((getView(ViewIds.tv_calc) as TextView).text.toString()
                .toDoubleOrNull() ?: return) / 100).toString()
            return
        }
        if (v == getView(ViewIds.btn_divide)) {
            if ((getView(ViewIds.tv_calc) as TextView).length() <= 0) {
                return
            }
            // Collapsing first keeps at most one operator in the text. "3+4" becomes "7.0" and
            // then "7.0÷", while "3+" becomes "3" and then "3÷", which swaps the operator.
            calculate()
            (getView(ViewIds.tv_calc) as TextView).append("÷")
            return
        }
        if (v == getView(ViewIds.btn_multiply)) {
            if ((getView(ViewIds.tv_calc) as TextView).length() <= 0) {
                return
            }
            // Same collapse-then-append as divide, so "6÷3" turns into "2.0×".
            calculate()
            (getView(ViewIds.tv_calc) as TextView).append("×")
            return
        }
        if (v == getView(ViewIds.btn_minus)) {
            if ((getView(ViewIds.tv_calc) as TextView).length() <= 0) {
                return
            }
            // A minus is appended only after a number, so a minus at index 0 can only come from a
            // negative result, never from this button.
            calculate()
            (getView(ViewIds.tv_calc) as TextView).append("-")
            return
        }
        if (v == getView(ViewIds.btn_plus)) {
            if ((getView(ViewIds.tv_calc) as TextView).length() <= 0) {
                return
            }
            calculate()
            (getView(ViewIds.tv_calc) as TextView).append("+")
            return
        }
        if (v == getView(ViewIds.btn_equals)) {
            // No empty check is needed here, because calculate() returns early on empty text.
            calculate()
        }
    }

    /**
     * Index of the minus operator in s, or -1. A leading minus and the minus right after an
     * exponent's E belong to a number, so the search starts past both.
     */
    private fun minusIndex(s: String): Int = s.indexOf("-", s.indexOf("E") + 2)

    /**
     * 针对单种运算符进行计算。
     */
    @SuppressLint("SetTextI18n")
    private fun calculate() {
        // With nothing to compute, the text is left untouched.
        if ((getView(ViewIds.tv_calc) as TextView).length() == 0) {
            return
        }
        try {
            val s = (getView(ViewIds.tv_calc) as TextView).text.toString()
            // Operators are tested in the order ÷, ×, minus, +. Text holding none of them, such as
            // a lone number like "3.5", is left unchanged.
            if (s.contains("÷")) {
                if (s.endsWith("÷")) {
                    (getView(ViewIds.tv_calc) as TextView).text = s.replace("÷", "")
                    return
                }
                // Double math sets the result format, e.g. "7÷2" gives "3.5" and "3×4" gives
                // "12.0". Division by zero gives Infinity rather than throwing.
                val s1 = s.split("÷".toRegex()).toTypedArray()
                (getView(ViewIds.tv_calc) as TextView).text = ((s1[0].toDouble()) / (s1[1].toDouble())).toString()
            } else if (s.contains("×")) {
                if (s.endsWith("×")) {
                    (getView(ViewIds.tv_calc) as TextView).text = s.replace("×", "")
                    return
                }
                // "-3.0×2" splits into "-3.0" and "2", so a negative first number still works with
                // × and ÷.
                val s1 = s.split("×".toRegex()).toTypedArray()
                (getView(ViewIds.tv_calc) as TextView).text = ((s1[0].toDouble()) * (s1[1].toDouble())).toString()
            } else if (minusIndex(s) > 0) {
                // A leading minus from an earlier result belongs to the first number, e.g.
                // "-3.0-2" splits to "-3.0", "2", and only the trailing operator is dropped. So does
                // the minus of an exponent, e.g. "1.0E-4-2" splits to "1.0E-4", "2".
                if (s.endsWith("-")) {
                    (getView(ViewIds.tv_calc) as TextView).text = s.substring(0, s.length - 1)
                    return
                }
                // Built with substring rather than split, so the minus found by minusIndex is the
                // only split point and the other minus signs stay inside their numbers.
                val s1 = arrayOf(s.substring(0, minusIndex(s)), s.substring(minusIndex(s) + 1))
                (getView(ViewIds.tv_calc) as TextView).text = ((s1[0].toDouble()) - (s1[1].toDouble())).toString()
            } else if (s.contains("+")) {
                if (s.endsWith("+")) {
                    (getView(ViewIds.tv_calc) as TextView).text = s.replace("+", "")
                    return
                }
                // "2+3" splits into "2" and "3" and gives "5.0". The plus is escaped because it is
                // a regex quantifier.
                val s1 = s.split("\\+".toRegex()).toTypedArray()
                (getView(ViewIds.tv_calc) as TextView).text = ((s1[0].toDouble()) + (s1[1].toDouble())).toString()
            }
        } catch (e: Exception) {
            showProgressDialog(getView(ViewIds.top_bar) as QMUITopBarLayout, "操作异常")
        }
    }
}
