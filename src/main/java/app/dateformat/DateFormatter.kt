package app.dateformat

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 日期格式化工具类
 */
object DateFormatter {

    /**
     * 时分格式化工具 HH:mm
     */
    val timeOnly = { SimpleDateFormat("HH:mm", Locale.CHINA) }


    /**
     * 日期时间格式化工具 MM/dd HH:mm
     */
    val monthDayTime = { SimpleDateFormat("MM/dd HH:mm", Locale.CHINA) }


    /**
     * 标准日期格式化工具 yyyy-MM-dd
     */
    val isoDate = { SimpleDateFormat("yyyy-MM-dd", Locale.CHINA) }


    /**
     * 标准日期格式化工具 yyyy/MM/dd
     */
    val slashDate = { SimpleDateFormat("yyyy/MM/dd", Locale.CHINA) }


    /**
     * 中文日期格式化工具 yyyy年MM月dd日
     */
    val chineseDate = { SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA) }


    /**
     * 标准日期时间格式化工具 yyyy-MM-dd HH:mm
     */
    val isoDateTime = { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA) }


    /**
     * 中文日期时间格式化工具 yyyy年MM月dd日 HH:mm
     */
    val chineseDateTime = { SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA) }


    /**
     * 日期格式化工具 MM/dd
     */
    val monthDay = { SimpleDateFormat("MM/dd", Locale.CHINA) }

    /** The file lists' time: yyyy-MM-dd HH:mm. */
    @JvmStatic
    fun format(date: Date): String = isoDateTime().format(date)
}
