/*
 * Collects stateless helpers used across screens: date formatting in UTC, text casing and digit
 * checks, reading Serializable values from a Bundle, switching refresh and progress indicators
 * from the SHOW and HIDE strings in AppConstants, toasts, the redirect to PIN login, and Gson
 * parsing of JSON arrays into typed lists.
 */
package com.dorlelio.finnzer.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.ui.view.activity.LoginPinActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object CommonFunctions {

    /**
     * Keeps only the text before the first space, parses it as yyyy-MM-dd and reprints it with
     * AppConstants.DATE_FORMAT. Both formats use UTC, so the day never shifts. parse throws
     * ParseException if the leading part is not in that form.
     */
    fun formattedDate(dateTime: String): String {

        val finalDate: String

        val datelist = dateTime.split(" ")
        val string_date = datelist[0]

        val input = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        input.timeZone = TimeZone.getTimeZone("UTC")

        val date: Date = input.parse(string_date)

        val output = SimpleDateFormat(AppConstants.DATE_FORMAT, Locale.ENGLISH)
        output.timeZone = (TimeZone.getTimeZone("UTC"))

        finalDate = output.format(date)


        return finalDate

    }

    @SuppressLint("SimpleDateFormat")
    fun getCurrentTime(): String {
        /*getting current date*/
        val date = Calendar.getInstance()
        date.time = Date()
        date.timeZone = TimeZone.getTimeZone("UTC")
        val todaydate = date.time
        // Formats the current instant as an ISO-8601 UTC timestamp with milliseconds and a literal
        // Z.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        sdf.timeZone = (TimeZone.getTimeZone("UTC"))
        return sdf.format(todaydate);
    }

    val currentTime: String
        /**
         * The getter would compile to getCurrentTime() and clash with the function above, so
         * JvmName renames it. Each read gives a fresh timestamp.
         */
        @JvmName("currentTime") get() = getCurrentTime()

    /**
     * Upper-cases only the first character and lower-cases the rest, so "hELLO wORLD" becomes
     * "Hello world". Empty text returns "".
     */
    fun camelcase(text: String): String {
        return if (TextUtils.isEmpty(text)) {
            ""
        } else {
            text[0].uppercaseChar()+text.substring(1).lowercase()
        }
    }

    /**
     * Title-cases the first non-whitespace character after any whitespace and lower-cases every
     * other letter, so "jOHN  smith" becomes "John  Smith". Whitespace is kept as it is.
     */
    fun titlecase(text: String): String {
        val builder = StringBuilder(text)
        var nextTitleCase = true

        for (i in 0 until text.length) {
            var c: Char = builder[i]
            if (nextTitleCase) {
                if (!Character.isWhitespace(c)) {
                    c = Character.toTitleCase(c)
                    builder.setCharAt(i,c)
                    nextTitleCase = false
                }
            } else if (Character.isWhitespace(c)) {
                nextTitleCase = true
            } else {
                c = Character.toLowerCase(c)
                builder.setCharAt(i,c)
            }
        }
        return builder.toString()

    }

    /**
     * Going through value.toString() rounds the printed decimal rather than its binary value, so
     * 2.675 rounds half-up to "2.68". %.2f uses the default locale, so the separator may be a
     * comma.
     */
    fun twoDecimal(value: Double):String{
        val formatted_value = String.format("%.2f", BigDecimal(value.toString()).setScale(2, RoundingMode.HALF_UP).toDouble())
        return formatted_value
    }

    // true only for non-empty text made up entirely of digits
    fun containNumber(text: CharSequence): Boolean {
        if (text.isNotEmpty()) {
            for (element in text) {
                if (!Character.isDigit(element)) return false
            }
            return true
        }
        return false
    }

    /**
     * The whole text must match Android's EMAIL_ADDRESS pattern, not just a part of it.
     */
    fun isValidEmail(text: CharSequence) = Patterns.EMAIL_ADDRESS.matcher(text)
        .matches()


    /**
     * On API 33 and above the typed getSerializable is used. Neither branch returns null: a
     * missing key or wrong type throws instead.
     */
    inline fun <reified T : Serializable> Bundle.getSerializableCompat(
        key: String
    ): T {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getSerializable(key, T::class.java)!!
        } else {
            @Suppress("DEPRECATION") getSerializable(key) as T
        }
    }

    inline fun <reified T : Serializable> Bundle.getSerializableFrom(key: String): T? = getSerializableCompat(key)

    /**
     * A missing key makes !! throw, and a value of another type makes clazz.cast throw
     * ClassCastException.
     */
    fun <T : Serializable> getSerializable(bundle: Bundle, key: String, clazz: Class<T>): T =
        clazz.cast(@Suppress("DEPRECATION") bundle.getSerializable(key))!!

    fun toggleSwipeRefresh(value:String,layout: SwipeRefreshLayout) {
        if(value.equals(AppConstants.SHOW,true))
            layout.isRefreshing = true
        else
            layout.isRefreshing = false

    }

    /**
     * Needs a HomeActivity because it drives that activity's customProgressDialog.
     */
    fun toggleProgress(value:String,activity:HomeActivity) {
        if(value.equals(AppConstants.SHOW,true))
            activity.customProgressDialog.show()
        else
            activity.customProgressDialog.dismiss()
    }

    /**
     * finishAffinity closes this activity and those below it in the task, so Back cannot return
     * past the PIN screen.
     */
    fun loadPinActivity(activity: AppCompatActivity) {
        showToast(activity,AppConstants.SERVER_ERROR)
        //token / UnAuthorize failure
        val i = Intent(activity, LoginPinActivity::class.java)
        activity.startActivity(i)
        activity.finishAffinity()
    }

    /**
     * A null or empty message still shows a toast, with fixed fallback text.
     */
    fun showToast(context: Context, message: String? = null) {
        if (message.isNullOrEmpty()) {
            Toast.makeText(context, "Null was detected", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    fun printLog(tag: String, message: String?) {
    }

    fun <T> convertToCustomClassArray(json: String,type: Class<T>): ArrayList<T> {
        // T is erased at runtime, so TypeToken.getParameterized rebuilds ArrayList<type>. With
        // Product::class.java, a JSON array of objects becomes ArrayList<Product>.
        val list = Gson().fromJson<ArrayList<T>>(json, TypeToken.getParameterized(ArrayList::class.java,type).type)
        return list
    }


}
