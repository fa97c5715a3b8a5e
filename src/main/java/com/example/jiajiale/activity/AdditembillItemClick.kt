/*
 * Handles a tap on one of the term options of a sign-up form. It first checks that a start date
 * has been chosen. It then writes a term label into billNumberTv and an end date into overDateTv,
 * and finally tells the adapter which row is selected so the list redraws. Each branch derives the
 * end date from the start text with two Utils.dateAddMonth calls: one with the term in months,
 * then one with 0 and -1, with special handling for start days 28 and 31. Dates are read by fixed
 * position, month at characters 5–6 and day at 8–9, so a yyyy-MM-dd layout is assumed.
 */
package com.example.jiajiale.activity

import android.graphics.Color
import android.widget.TextView

import com.example.jiajiale.adapter.SerchTimeAdapter
import com.example.jiajiale.utils.Utils

/**
 * The activity supplies all four views and the adapter. The adapter may be null, in which case
 * only the text views change.
 */
class AdditembillItemClick(
    private val activity: FdSignActivity,
    private val beginDateTv: TextView,
    private val billNumberTv: TextView,
    private val overDateTv: TextView,
    private val timeAdapter: SerchTimeAdapter?
) : SerchTimeAdapter.getOnItemClick {
    /**
     * position selects the term: 0, 1, 2 and 3 map to 12, 24, 36 and 60 months. Any other position
     * leaves every text unchanged but still moves the adapter selection.
     */
    override fun success(position: Int) {
        // This compares against a fixed literal. A match means no start date has been picked, so a
        // toast is shown and the method returns before the adapter is touched, keeping the old
        // selection.
        if (beginDateTv.text.toString() == "\u5f00\u59cb\u65e5\u671f") {
            activity.showToast("\u8bf7\u5148\u9009\u62e9\u5f00\u59cb\u65e5\u671f")
            return
        }
        val startDate = beginDateTv.text.toString()
        // The labelled run block lets a branch leave early with return@billDate and still reach
        // the adapter update below it.
        run billDate@{
            when (position) {
                0 -> {
                    billNumberTv.text = "\u51711\u5e740\u67080\u5929"
                    try {
                        // The substring calls below throw if either text is shorter than ten
                        // characters. The catch only logs, so overDateTv can keep its old text
                        // even though billNumberTv has already changed.
                        var yearDate = Utils.dateAddMonth(startDate, 1 * 12, 0)

                        //到期日落在2月28日且起始日不是28号时，直接使用该日期
                        if (yearDate.substring(5, 7) == "02" && yearDate.substring(8, 10) == "28") {
                            // Example: for start 2020-02-29 with a first result ending in 02-28,
                            // the day is 29 rather than 28, so the result is shown as is and the
                            // second call is skipped.
                            if (startDate.substring(8, 10) != "28") {
                                overDateTv.setTextColor(Color.parseColor("#333333"))
                                overDateTv.text = yearDate
                                return@billDate
                            }
                        }
                        overDateTv.setTextColor(Color.parseColor("#333333"))
                        // For a start on day 31, a first result whose day is not 31 is shown
                        // unchanged. Only a result still on day 31 goes through the 0, -1 call.
                        if (startDate.substring(8, 10) == "31") {
                            if (yearDate.substring(8, 10) != "31") {
                                overDateTv.text = yearDate
                            } else {
                                yearDate = Utils.dateAddMonth(yearDate, 0, -1)
                                overDateTv.text = yearDate
                            }
                        } else {
                            // Every other start day goes through the 0, -1 call, including day 28
                            // when the first result is February 28.
                            yearDate = Utils.dateAddMonth(yearDate, 0, -1)
                            overDateTv.text = yearDate
                        }


                    } catch (e: Exception) {
                        // Errors are only printed: no toast is shown and the label set above is
                        // not undone.
                        e.printStackTrace()
                    }
                }
                // These are the same steps as position 0, using 24 months.
                1 -> {
                    billNumberTv.text = "\u51712\u5e740\u67080\u5929"
                    try {
                        var yearDate = Utils.dateAddMonth(startDate, 2 * 12, 0)

                        //到期日落在2月28日且起始日不是28号时，直接使用该日期
                        if (yearDate.substring(5, 7) == "02" && yearDate.substring(8, 10) == "28") {
                            if (startDate.substring(8, 10) != "28") {
                                overDateTv.setTextColor(Color.parseColor("#333333"))
                                overDateTv.text = yearDate
                                return@billDate
                            }
                        }
                        overDateTv.setTextColor(Color.parseColor("#333333"))
                        if (startDate.substring(8, 10) == "31") {
                            if (yearDate.substring(8, 10) != "31") {
                                overDateTv.text = yearDate
                            } else {
                                yearDate = Utils.dateAddMonth(yearDate, 0, -1)
                                overDateTv.text = yearDate
                            }
                        } else {
                            yearDate = Utils.dateAddMonth(yearDate, 0, -1)
                            overDateTv.text = yearDate
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // These are the same steps as position 0, using 36 months.
                2 -> {
                    billNumberTv.text = "\u51713\u5e740\u67080\u5929"
                    try {
                        var yearDate = Utils.dateAddMonth(startDate, 3 * 12, 0)

                        //到期日落在2月28日且起始日不是28号时，直接使用该日期
                        if (yearDate.substring(5, 7) == "02" && yearDate.substring(8, 10) == "28") {
                            if (startDate.substring(8, 10) != "28") {
                                overDateTv.setTextColor(Color.parseColor("#333333"))
                                overDateTv.text = yearDate
                                return@billDate
                            }
                        }
                        overDateTv.setTextColor(Color.parseColor("#333333"))
                        if (startDate.substring(8, 10) == "31") {
                            if (yearDate.substring(8, 10) != "31") {
                                overDateTv.text = yearDate
                            } else {
                                yearDate = Utils.dateAddMonth(yearDate, 0, -1)
                                overDateTv.text = yearDate
                            }
                        } else {
                            yearDate = Utils.dateAddMonth(yearDate, 0, -1)
                            overDateTv.text = yearDate
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // These are the same steps as position 0, using 60 months.
                3 -> {
                    billNumberTv.text = "\u51715\u5e740\u67080\u5929"
                    try {

                        var yearDate = Utils.dateAddMonth(startDate, 5 * 12, 0)

                        //到期日落在2月28日且起始日不是28号时，直接使用该日期
                        if (yearDate.substring(5, 7) == "02" && yearDate.substring(8, 10) == "28") {
                            if (startDate.substring(8, 10) != "28") {
                                overDateTv.setTextColor(Color.parseColor("#333333"))
                                overDateTv.text = yearDate
                                return@billDate
                            }
                        }
                        overDateTv.setTextColor(Color.parseColor("#333333"))
                        if (startDate.substring(8, 10) == "31") {
                            if (yearDate.substring(8, 10) != "31") {
                                overDateTv.text = yearDate
                            } else {
                                yearDate = Utils.dateAddMonth(yearDate, 0, -1)
                                overDateTv.text = yearDate
                            }
                        } else {
                            yearDate = Utils.dateAddMonth(yearDate, 0, -1)
                            overDateTv.text = yearDate
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }
        }
        // This runs after every branch, including the early return, so the tapped row is marked as
        // selected. notifyDataSetChanged then redraws all rows.
        timeAdapter?.selectedItemPosition(position)
        timeAdapter?.notifyDataSetChanged()
    }
}
