/*
 * Shows two grouped bar charts that compare invoice and receipt amounts. When the view is created
 * it sets the host activity's top bar, takes over the back button, wires five period labels and
 * starts observing the view model. Tapping a label highlights it and asks the view model for the
 * graph for that period keyword. Each period result is drawn in the first chart and then triggers
 * a comparison request, whose daily, MTD and YTD summaries fill the second chart. Progress and
 * error LiveData drive the activity's progress indicator and toasts.
 */
package com.dorlelio.finnzer.ui.view.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.data.model.response.GraphViewResponse
import com.dorlelio.finnzer.data.model.response.GraphViewcomparisonResponse
import com.dorlelio.finnzer.databinding.FragmentGraphBinding
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.ui.viewmodel.fragment.GraphFragmentViewModel
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.FragmentUtils
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.LargeValueFormatter

class GraphFragment : Fragment(), View.OnClickListener {

    private lateinit var binding: FragmentGraphBinding
    /**
     * Set in onCreate by casting the host, so this fragment only works inside HomeActivity; the
     * top bar and bottom navigation are reached through it.
     */
    private lateinit var homeActivity: HomeActivity
    /**
     * Scoped to this fragment, so the observers registered below see only this fragment's
     * requests.
     */
    private val viewModel: GraphFragmentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homeActivity = activity as HomeActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container here because the fragment manager adds the returned root
        // itself.
        binding = FragmentGraphBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        homeActivity.updateTopBarItems(view, getString(R.string.tv_graph))

        homeActivity.homeBinding.incTopBar.ivBack.visibility = View.GONE
        homeActivity.homeBinding.incTopBar.rlActions.visibility = View.GONE

        // Enabled from the start, so back never pops this fragment. It clears the whole back stack
        // and moves the bottom navigation selection to home instead.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                FragmentUtils.clearBackStack(homeActivity)
                // Set home fragment selected in navigation item
                homeActivity.homeBinding.bottomNavigationView.selectedItemId = R.id.fragment_home
            }
        }
        // Bound to the view lifecycle so the callback is removed when the view is destroyed, and a
        // recreated view does not stack a second handler.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        initClickListeners()
        initObservers()
        // The initial highlight and the initial request both use "ALL", so the label matches the
        // data shown on first load.
        setActive(binding.tvAll.id)
        viewModel.getinvoicereceiptgraph("ALL")


    }

    /**
     * Each branch highlights the tapped label and then requests data with that label's uppercase
     * keyword. A null view or an id not listed here does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_all -> {
                setActive(v.id)
                viewModel.getinvoicereceiptgraph("ALL")
            }

            R.id.tv_weekly -> {
                setActive(v.id)
                viewModel.getinvoicereceiptgraph("WEEKLY")
            }

            R.id.tv_monthly -> {
                setActive(v.id)
                viewModel.getinvoicereceiptgraph("MONTHLY")
            }

            R.id.tv_daily -> {
                setActive(v.id)
                viewModel.getinvoicereceiptgraph("DAILY")
            }

            R.id.tv_yearly -> {
                setActive(v.id)
                viewModel.getinvoicereceiptgraph("YEARLY")
            }

        }
    }

    private fun initClickListeners() {
        binding.apply {
            tvAll.setOnClickListener(this@GraphFragment)
            tvDaily.setOnClickListener(this@GraphFragment)
            tvMonthly.setOnClickListener(this@GraphFragment)
            tvWeekly.setOnClickListener(this@GraphFragment)
            tvYearly.setOnClickListener(this@GraphFragment)

        }
    }


    private fun initObservers() {
        viewModel.mProgress.observe(viewLifecycleOwner) { show ->
            CommonFunctions.toggleProgress(show, homeActivity)
        }

        viewModel.merror.observe(viewLifecycleOwner) { message ->
            CommonFunctions.showToast(homeActivity, message)
        }
        // The comparison request is chained after every period result and takes no argument, so
        // each filter tap also reloads the second chart with the same kind of data.
        viewModel.mgraph.observe(viewLifecycleOwner) { response ->
            loadGraphs(response)
            viewModel.getcomparisongraph()
        }
        viewModel.mgraphcomparison.observe(viewLifecycleOwner) { response ->
            loadGraphs1(response)

        }
    }


    /**
     * Builds one x-axis label and one invoice/receipt bar pair per response item, in response
     * order. An empty response gives the empty range 0..-1 and so no bars.
     */
    private fun loadGraphs(graphViewResponse : GraphViewResponse) {
        var months: ArrayList<String> = ArrayList()
        for (i in 0..graphViewResponse.size-1) {
            months.add(graphViewResponse[i].label)
        }
        var entries1 = ArrayList<BarEntry>()
        var entries2= ArrayList<BarEntry>()
        for (i in 0..graphViewResponse.size-1) {
            // The x value 3f is a placeholder: groupBars below assigns each pair its own x
            // position by list index. Each entry holds a single value in a float array.
            entries1.add(BarEntry(3f, floatArrayOf(graphViewResponse[i].invoiceAmount.toFloat())))
            entries2.add(BarEntry(3f, floatArrayOf(graphViewResponse[i].receiptAmount.toFloat() )))
        }
        val vl2 = BarDataSet(entries1, "")
        vl2.setColors(Color.parseColor("#81a9ff"))
        vl2.setDrawIcons(false)
        vl2.setDrawValues(false)
        // The data set labels are not shown, because the legend is replaced with custom entries
        // below.
        val vl3 = BarDataSet(entries2, "")
        vl3.label = "2017"
        vl3.setColors(Color.parseColor("#73f2f8"))
        vl3.setDrawIcons(false)
        vl3.setDrawValues(false)
        val data = BarData(vl2, vl3)

        binding.barChart1.description.isEnabled = false
        binding.barChart1.description.textSize=0F
        data.setValueFormatter(LargeValueFormatter())
        binding.barChart1.setData(data)
        // Width arithmetic: (0.15 bar + 0.07 space) × 2 sets + 0.56 group space = 1.0. Each group
        // therefore spans exactly one x unit, which matches granularity 1 and the index-based
        // labels.
        binding.barChart1.getBarData().setBarWidth(0.15f);
        binding.barChart1.getXAxis().setAxisMinimum(0f);
        binding.barChart1.getXAxis().setAxisMaximum(12f);
        // Groups start at x 0, so item i occupies x i to i+1 and its label is centred in that
        // span.
        binding.barChart1.groupBars(0f, 0.56f, 0.07f);
        binding.barChart1.getData().setHighlightEnabled(false)
        binding.barChart1.invalidate()
        val legend = binding.barChart1.getLegend()
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM)
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT)
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL)
        legend.setDrawInside(false)
        val legenedEntries: ArrayList<LegendEntry> = ArrayList()
        // The legend colours are the same literals as the data set colours above, so both must be
        // changed together.
        legenedEntries.add(LegendEntry("Invoices", Legend.LegendForm.CIRCLE, 8f, 8f, null, Color.parseColor("#81a9ff")))
        legenedEntries.add(LegendEntry("Receipt", Legend.LegendForm.CIRCLE, 8f, 8f, null, Color.parseColor("#73f2f8")))
        legend.setCustom(legenedEntries)
        legend.setYOffset(2f)
        legend.setXOffset(2f)
        legend.setYEntrySpace(0f)
        legend.setTextSize(5f)
        val xAxis: XAxis = binding.barChart1.getXAxis()
        xAxis.granularity = 1f
        xAxis.isGranularityEnabled = true
        xAxis.setCenterAxisLabels(true)
        xAxis.setDrawGridLines(false)
        xAxis.setTextSize(7f);
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // Labels are looked up by x position in the months list. Positions beyond the list get an
        // empty label.
        xAxis.valueFormatter = IndexAxisValueFormatter(months)
        xAxis.setLabelCount(12)
        xAxis.mAxisMaximum = 20f
        xAxis.setCenterAxisLabels(true)
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setSpaceMin(10f);
        xAxis.setSpaceMax(15f);
        // Fixing the minimum and maximum visible range at 12 shows twelve one-unit groups at a
        // time. More items are reached by dragging.
        binding.barChart1.setVisibleXRangeMaximum(12f);
        binding.barChart1.setVisibleXRangeMinimum(12f);
        binding.barChart1.setDragEnabled(true)
        binding.barChart1.getAxisRight().setEnabled(false)
        binding.barChart1.setScaleEnabled(true)
        val yAxis: YAxis = binding.barChart1.getAxisLeft()
        yAxis.setValueFormatter(LargeValueFormatter())
        yAxis.setDrawGridLines(false)
        yAxis.spaceTop = 1f
        yAxis.axisMinimum = 0f
        binding.barChart1.data = data
        // Resets the visible range to 1–12 after the fixed range above, which lets the user zoom
        // in down to one group while zoom-out stays capped at twelve.
        binding.barChart1.setVisibleXRange(1f, 12f)
    }
    /**
     * Same chart setup as loadGraphs, applied to the second chart. It always has exactly three
     * groups, daily then MTD then YTD, each labelled by that summary's filter text.
     */
    private fun loadGraphs1(graphViewResponse1 : GraphViewcomparisonResponse) {
        var months: ArrayList<String> = ArrayList()

            months.add(graphViewResponse1.invoicereceiptSummaryDaily.filter)
            months.add(graphViewResponse1.invoicereceiptSummaryMTD.filter)
            months.add(graphViewResponse1.invoicereceiptSummaryYTD.filter)


        var entries1 = ArrayList<BarEntry>()
        var entries2= ArrayList<BarEntry>()
        // Entries are added in the same daily, MTD, YTD order as the labels, so label i sits under
        // bar pair i after grouping.
        entries1.add(BarEntry(3f, floatArrayOf(graphViewResponse1.invoicereceiptSummaryDaily.invoiceAmount.toFloat())))
        entries2.add(BarEntry(3f, floatArrayOf(graphViewResponse1.invoicereceiptSummaryDaily.receiptAmount.toFloat() )))

        entries1.add(BarEntry(3f, floatArrayOf(graphViewResponse1.invoicereceiptSummaryMTD.invoiceAmount.toFloat())))
        entries2.add(BarEntry(3f, floatArrayOf(graphViewResponse1.invoicereceiptSummaryMTD.receiptAmount.toFloat() )))

        entries1.add(BarEntry(3f, floatArrayOf(graphViewResponse1.invoicereceiptSummaryYTD.invoiceAmount.toFloat())))
        entries2.add(BarEntry(3f, floatArrayOf(graphViewResponse1.invoicereceiptSummaryYTD.receiptAmount.toFloat() )))



        val vl2 = BarDataSet(entries1, "")
        vl2.setColors(Color.parseColor("#81a9ff"))
        vl2.setDrawIcons(false)
        vl2.setDrawValues(false)
        val vl3 = BarDataSet(entries2, "")
        vl3.label = "2017"
        vl3.setColors(Color.parseColor("#73f2f8"))
        vl3.setDrawIcons(false)
        vl3.setDrawValues(false)
        val data = BarData(vl2, vl3)

        binding.barChart2.description.isEnabled = false
        binding.barChart2.description.textSize=0F
        data.setValueFormatter(LargeValueFormatter())
        binding.barChart2.setData(data)
        binding.barChart2.getBarData().setBarWidth(0.15f);
        binding.barChart2.getXAxis().setAxisMinimum(0f);
        binding.barChart2.getXAxis().setAxisMaximum(12f);
        // With the same 1.0-unit group width, the three groups fill x 0 to 3 of the 0 to 12 axis.
        binding.barChart2.groupBars(0f, 0.56f, 0.07f);
        binding.barChart2.getData().setHighlightEnabled(false)
        binding.barChart2.invalidate()
        val legend = binding.barChart2.getLegend()
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM)
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT)
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL)
        legend.setDrawInside(false)
        val legenedEntries: ArrayList<LegendEntry> = ArrayList()
        legenedEntries.add(LegendEntry("Invoices", Legend.LegendForm.CIRCLE, 8f, 8f, null, Color.parseColor("#81a9ff")))
        legenedEntries.add(LegendEntry("Receipt", Legend.LegendForm.CIRCLE, 8f, 8f, null, Color.parseColor("#73f2f8")))
        legend.setCustom(legenedEntries)
        legend.setYOffset(2f)
        legend.setXOffset(2f)
        legend.setYEntrySpace(0f)
        legend.setTextSize(5f)
        val xAxis: XAxis = binding.barChart2.getXAxis()
        xAxis.granularity = 1f
        xAxis.isGranularityEnabled = true
        xAxis.setCenterAxisLabels(true)
        xAxis.setDrawGridLines(false)
        xAxis.setTextSize(7f);
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.valueFormatter = IndexAxisValueFormatter(months)
        xAxis.setLabelCount(12)
        xAxis.mAxisMaximum = 20f
        xAxis.setCenterAxisLabels(true)
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setSpaceMin(10f);
        xAxis.setSpaceMax(15f);
        binding.barChart2.setVisibleXRangeMaximum(12f);
        binding.barChart2.setVisibleXRangeMinimum(12f);
        binding.barChart2.setDragEnabled(true)
        binding.barChart2.getAxisRight().setEnabled(false)
        binding.barChart2.setScaleEnabled(true)
        val yAxis: YAxis = binding.barChart2.getAxisLeft()
        yAxis.setValueFormatter(LargeValueFormatter())
        yAxis.setDrawGridLines(false)
        yAxis.spaceTop = 1f
        yAxis.axisMinimum = 0f
        binding.barChart2.data = data
        binding.barChart2.setVisibleXRange(1f, 12f)
    }


    /**
     * Restyles every direct TextView child of llCategories. The child whose id matches is bold in
     * txt_sent colour, and every other child is reset to normal weight in txt_sent_bg. Children
     * that are not TextViews, or views nested deeper, are left unchanged.
     */
    private fun setActive(view: Int) {
        for (i in 0 until binding.llCategories.childCount) {
            val child: View = binding.llCategories.getChildAt(i)
            if (child is TextView) {
                if (child.id == view) {
                    child.setTextColor(ContextCompat.getColor(homeActivity, R.color.txt_sent))
                    child.setTypeface(Typeface.DEFAULT_BOLD)
                } else {
                    child.setTextColor(ContextCompat.getColor(homeActivity, R.color.txt_sent_bg))
                    child.setTypeface(Typeface.DEFAULT)
                }
            }
        }
    }



}
