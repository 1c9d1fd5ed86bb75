/*
 * Launching goes through startActivity, which packs path, uri and the category's ordinal into the
 * "photo_bundle" extra. onCreate unpacks it, shows the picture and a loading indicator, then does
 * the compression and the category call on a ThreadHelper worker. Both success and any exception
 * come back through ThreadHelper.runOnUiThread to showItems, which hides the indicator and refills
 * DetectItemAdapter. When a path and a uri are both given, the path wins for both the preview and
 * the upload.
 */
package com.xz.easyscanner.camera

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import base.DetectCategory
import com.xz.easyscanner.R
import com.xz.easyscanner.network.*
import com.xz.easyscanner.ui.ProgressLoading
import com.xz.easyscanner.utils.network.ImageCompressUtil
import thread.ThreadHelper
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.text.DecimalFormat

/**
 * Formats a fraction as a percentage with two decimals, e.g. 0.8765 as "87.65%". It is created on
 * first use and shared by all instances.
 */
private val percentDecimalFormat by lazy { DecimalFormat("0.00%") }

/**
 * The recognition result: the photo (a file path or a picked Uri, in the "photo_bundle" extra) is
 * compressed and sent off the main thread to its category's call in Network.kt; the items show
 * with name, score and encyclopedia text, and one with a baike_url opens BaikeActivity.
 */
class DetectResultActivity : BaseActivity() {

    companion object {
        private const val KEY_PATH = "key_path"
        private const val KEY_URI = "key_uri"
        private const val KEY_CATEGORY = "key_category"

        /**
         * Stores the category as its ordinal, which onCreate uses to index
         * DetectCategory.values(), so the enum's order must match on both sides.
         */
        @JvmStatic
        fun createStartActivityBundle(path: String?, uri: Uri?, category: DetectCategory): Bundle =
            Bundle().apply {
                putString(KEY_PATH, path)
                putParcelable(KEY_URI, uri)
                putInt(KEY_CATEGORY, category.ordinal)
            }

        @JvmStatic
        fun startActivity(activity: Activity, path: String?, uri: Uri?, category: DetectCategory) {
            val intent = Intent(activity, DetectResultActivity::class.java)
            intent.putExtra("photo_bundle", createStartActivityBundle(path, uri, category))
            activity.startActivity(intent)
        }
    }

    /**
     * These lateinit fields are all assigned in onCreate before the worker starts, so showItems
     * can use them.
     */
    lateinit var category: DetectCategory
    lateinit var loading: ProgressLoading
    lateinit var recyclerView: RecyclerView
    lateinit var messageView: TextView
    val adapter = DetectItemAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detect_result)
        // Launching without the "photo_bundle" extra throws NullPointerException here.
        val bundle = intent.getBundleExtra("photo_bundle")!!
        val path = bundle.getString(KEY_PATH)
        val uri = bundle.getParcelable<Uri>(KEY_URI)
        category = DetectCategory.values()[bundle.getInt(KEY_CATEGORY)]
        findViewById<View>(R.id.fl_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_title).text = DetectCategory.getLabel(category)
        // With neither a path nor a uri, setImageURI receives null.
        findViewById<ImageView>(R.id.image_view).setImageURI(if (path != null) Uri.fromFile(File(path)) else uri)
        messageView = findViewById(R.id.tv_text)
        recyclerView = findViewById(R.id.rcv_content)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        loading = ProgressLoading.create(this)
        // Shown before the worker starts; only showItems hides it.
        loading.showLoading()
        ThreadHelper.execute {
            try {
                // A null result from compression, or a missing path and uri, becomes an
                // IOException and takes the error path below.
                val file = (if (path != null) ImageCompressUtil.compressImage(path) else uri?.let { ImageCompressUtil.compressImage(it) })
                    ?: throw IOException("The image could not be read")
                val items = detect(FileInputStream(file))
                ThreadHelper.runOnUiThread { showItems(items) }
            } catch (e: Exception) {
                jLog(e.message)
                ThreadHelper.runOnUiThread { showItems(null) }
            }
        }
    }

    /** The category's recognition call; the object category's keyword and the currency's name show as names. */
    private fun detect(input: InputStream): List<DetectItem> = when (category) {
        // Each !! throws when the response has no result, which onCreate's catch turns into the
        // error message.
        DetectCategory.PLANT -> plantDetect(input).result!!
        DetectCategory.ANIMAL -> animDetect(input).result!!
        DetectCategory.FRUIT -> fruitsDetect(input).result!!
        DetectCategory.DISHES -> dishesDetect(input).result!!
        DetectCategory.LOGO -> logoDetect(input).result!!
        // hasdetail 0 yields one placeholder item named by the no-currency string; otherwise the
        // response's own item is shown.
        DetectCategory.CURRENCY -> listOf(currencyDetect(input).result.let {
            if (it.hasdetail == 0) DetectItem(getString(R.string.detect_no_currency)) else it.apply { name = currencyName }
        })
        // onEach changes the items in place and returns the same list.
        DetectCategory.OBJECT -> advanceGeneral(input).result!!.onEach { it.name = it.keyword }
    }

    /** Null items: the call failed, its message shows and the list stays empty. */
    private fun showItems(items: List<DetectItem>?) {
        // The worker can finish after the user has left; returning early leaves a finishing or
        // destroyed activity's views untouched.
        if (isFinishing || isDestroyed) return
        loading.hideLoading()
        messageView.visibility = if (items == null) View.VISIBLE else View.GONE
        // An empty but successful result shows no rows and keeps the message hidden;
        // notifyDataSetChanged redraws every row.
        adapter.items = items ?: emptyList()
        adapter.notifyDataSetChanged()
    }

    /**
     * Inner so that binding can call the activity's getString and startActivity.
     */
    inner class DetectItemAdapter : RecyclerView.Adapter<DetectItemAdapter.Holder>() {
        var items: List<DetectItem> = emptyList()

        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val name: TextView = view.findViewById(R.id.tv_name)
            val score: TextView = view.findViewById(R.id.tv_similarity)
            val desc: TextView = view.findViewById(R.id.tv_desc)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.detect_item, parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.name.text = item.name
            // Dishes and logos give a probability, the others a score; currency neither.
            val score = item.score ?: item.probability?.toFloatOrNull()
            // A score of 0.5 shows "50.00%"; a probability that does not parse as a number gives
            // no score and empty text.
            holder.score.text = score?.let { percentDecimalFormat.format(it) } ?: ""
            // Calorie text appears only when hasCalorie is true; null or empty parts are dropped
            // and the rest are joined with line breaks.
            holder.desc.text = listOfNotNull(
                item.calorie?.takeIf { item.hasCalorie == true }?.let { getString(R.string.detect_calorie, it) },
                item.currencyDenomination, item.year, item.baikeInfo?.description
            ).filter { it.isNotEmpty() }.joinToString("\n")
            // Read at bind time, so a recycled holder's listener is replaced with one for the
            // current item.
            val baikeUrl = item.baikeInfo?.baikeUrl
            holder.itemView.setOnClickListener {
                // A null or empty url makes the click do nothing.
                if (!baikeUrl.isNullOrEmpty()) {
                    val intent = Intent(this@DetectResultActivity, BaikeActivity::class.java)
                    intent.putExtra("web_url", baikeUrl)
                    intent.putExtra("web_title", item.name)
                    startActivity(intent)
                }
            }
        }
    }
}
