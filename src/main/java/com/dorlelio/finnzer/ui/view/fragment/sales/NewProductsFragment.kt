/*
 * Shows a paged, searchable list of products for the sales section, loading pages through
 * SalesViewModel and appending them to a RecyclerView. The organisation id and the search text are
 * kept in one criteria map that every request reuses. page is reset to 0 on each fresh load and
 * goes up by one each time the list is scrolled to its end. LiveData observers fill the list,
 * toggle the swipe refresh and progress indicators, and show errors. Given a listener, a tapped
 * product is passed back and back navigation runs; without one, the product's edit screen opens.
 */
package com.dorlelio.finnzer.ui.view.fragment.sales

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.dorlelio.finnzer.R
import com.dorlelio.finnzer.data.model.response.Product
import com.dorlelio.finnzer.databinding.FragmentProductsBinding
import com.dorlelio.finnzer.ui.view.activity.HomeActivity
import com.dorlelio.finnzer.ui.view.adapter.sales.NewProductAdapter
import com.dorlelio.finnzer.ui.viewmodel.fragment.SalesViewModel
import com.dorlelio.finnzer.util.AppConstants
import com.dorlelio.finnzer.util.CommonFunctions
import com.dorlelio.finnzer.util.FragmentUtils
import com.dorlelio.finnzer.util.PreferenceManager
import com.dorlelio.finnzer.util.listener.SalesClickListener
import com.google.gson.Gson

/**
 * A non-null mListener switches the screen into picker mode, which changes the back destination,
 * the add-product target and what a product tap does.
 */
class NewProductsFragment(private val mListener: SalesClickListener.ProductClickListener? = null) : Fragment(),
    View.OnClickListener, SalesClickListener.ProductClickListener {

    private lateinit var activity: HomeActivity
    private val viewModel: SalesViewModel by viewModels()
    /**
     * Index of the last requested page; 0 means a fresh load, which the list observer uses to
     * replace the rows rather than append to them.
     */
    private var page = 0
    /**
     * Copied from the response's last flag; once true, scrolling to the bottom requests nothing
     * more.
     */
    private var isLastPage = false
    /**
     * Only scroll paging sets this to true, and the list or error observer clears it. initApiCall
     * does not set it, so a refresh or search can overlap a scroll request.
     */
    private var isLoading = false
    private var argFromPage: String = ""
    private lateinit var textChangeListener: TextWatcher

    /**
     * Both keys are sent with every getSalesList call, so paging and refresh keep the same
     * organisation and filter.
     */
    private val criteria = hashMapOf<String, String>()

    private var clickListener: SalesClickListener.ProductClickListener? = null
    private lateinit var dataAdapter: NewProductAdapter
    private val dataList = mutableListOf<Product>()

    private lateinit var binding: FragmentProductsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Casts the host directly, so hosting this fragment in any other activity throws
        // ClassCastException.
        activity = getActivity() as HomeActivity

        arguments?.let {
            argFromPage = it.getString("fromPage", "")
        }

        // Both !! operators throw if the preference manager or the stored orgId is null.
        val orgId = PreferenceManager.getInstance()!!.orgId!!
        criteria["orgId|uuid"] = orgId
        criteria["productName"] = ""
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProductsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity.updateTopBarItems(view, getString(R.string.tv_products))

        // Because the callback is tied to viewLifecycleOwner, it is removed with the view. Back
        // goes to NewAddInvoiceTwoFragment in picker mode and to SalesFragment otherwise.
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val fragment = if (mListener != null)
                        NewAddInvoiceTwoFragment() else
                        SalesFragment()
                    FragmentUtils.replaceFragment(activity, fragment)
                }
            })

        textChangeListener = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Search once more than three characters are entered; reload everything when cleared
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // For example, typing "chai" (4 characters) starts a search and each further
                // character starts another; at 1 to 3 characters the previous results stay on
                // screen.
                if (s.length > 3) {
                    clearList()
                    initApiCall(searchKey = s.toString())
                } else if (s.isEmpty()) {
                    clearList()
                    initApiCall(searchKey = "")
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        }

        // A pull to refresh keeps the current productName filter and restarts from page 0.
        binding.incProducts.sfr.setOnRefreshListener {
            initApiCall(true, criteria["productName"] ?: "")
        }

        initRecyclerView()
        initClickListeners()
        initObservers()

        // Runs after the observers are registered, so the first response has a handler.
        initApiCall(true, "")
    }

    override fun onResume() {
        super.onResume()
        // Adding the watcher here and removing it in onPause means text set while the fragment is
        // not resumed, such as restored state, does not start a search.
        binding.incProducts.etSearch.addTextChangedListener(textChangeListener)
    }

    override fun onPause() {
        super.onPause()
        binding.incProducts.etSearch.removeTextChangedListener(textChangeListener)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_addProduct -> {
                val fragment = if (mListener != null)
                    NewAddUpdateProductFragment(
                        "addProduct",
                        mListener
                    ) else
                    NewAddUpdateProductFragment(
                        "addProduct"
                    )
                FragmentUtils.replaceFragment(activity, fragment)
            }
        }
    }

    override fun onProductClick(product: Product) {
        if (clickListener != null) {
            // Checks the product against AppConstants.productsAdded by productId, so the same
            // product cannot be picked twice.
            var isProductAlreadyAdded = false
            for (i in AppConstants.productsAdded.indices) {
                if (AppConstants.productsAdded[i].productId == product.productId) {
                    isProductAlreadyAdded = true
                    CommonFunctions.showToast(activity, "Product already added!")
                    break
                }
            }
            if (!isProductAlreadyAdded) {
                clickListener?.onProductClick(product)
                // Triggers the back callback registered in onViewCreated, which here opens
                // NewAddInvoiceTwoFragment.
                activity.onBackPressedDispatcher.onBackPressed()
            }
        } else {
            // Browse mode: the product is put in the bundle under "product", and the edit fragment
            // receives this class's name as its first argument.
            val bundle = Bundle().apply {
                putSerializable("product", product)
            }

            val fragment =
                NewAddUpdateProductFragment(NewProductsFragment().javaClass.name).apply {
                    arguments = bundle
                }

            FragmentUtils.replaceFragment(activity, fragment)
        }
    }

    private fun initRecyclerView() {
        dataAdapter = NewProductAdapter(dataList, this)
        binding.incProducts.rvProduct.adapter = dataAdapter
        binding.incProducts.rvProduct.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) returning false means the list is at its bottom;
                // requiring the idle state limits this to one check per fling.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!isLastPage && !isLoading) {
                        // criteria still holds the filter of the rows already shown, so the next
                        // page matches it.
                        isLoading = true
                        page++

                        viewModel.mProgress.postValue("show")
                        viewModel.getSalesList(
                            page,
                            criteria,
                            AppConstants.SalesItems.PRODUCTS.sales_type
                        )
                    }
                }
            }
        })
    }

    private fun initClickListeners() {
        if (mListener != null) clickListener = mListener

        binding.incProducts.ivAddProduct.setOnClickListener(this)
    }

    private fun initObservers() {
        viewModel.mSwipeRefresh.observe(viewLifecycleOwner, Observer {
            // Values are handled once the view is at least STARTED, so a reply that came while the
            // app was away is shown on return.
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                CommonFunctions.toggleSwipeRefresh(it, binding.incProducts.sfr)
            }
        })

        viewModel.mProgress.observe(viewLifecycleOwner, Observer {
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                CommonFunctions.toggleProgress(it, activity)
            }
        })

        viewModel.mList.observe(viewLifecycleOwner, Observer {
            // Cleared before the lifecycle check, so a response that arrives while the view is
            // stopped still unblocks paging.
            isLoading = false
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                // On a fresh load the old rows are removed first; later pages are appended. For
                // example, page 2 with 20 items while dataList holds 40 gives start 40, and rows
                // 40 to 59 are inserted.
                if (page == 0) clearList()
                // The empty-state text appears only when the first page is empty, never for an
                // empty later page.
                if (page == 0 && it.content.isEmpty()) {
                    binding.incProducts.tvNoData.visibility = View.VISIBLE
                    binding.incProducts.rvProduct.visibility = View.GONE
                } else {
                    binding.incProducts.tvNoData.visibility = View.GONE
                    binding.incProducts.rvProduct.visibility = View.VISIBLE
                }

                isLastPage = it.last
                val start = dataList.size
                if (it.content.isNotEmpty()) {
                    val model: List<Product> =
                        CommonFunctions.convertToCustomClassArray(
                            Gson().toJson(it.content),
                            Product::class.java
                        )
                    dataList.addAll(model)
                }
                // The range uses the raw content size, so the converted list must have the same
                // number of items.
                dataAdapter.notifyItemRangeInserted(start, it.content.size)
            }
        })

        viewModel.mError.observe(viewLifecycleOwner, Observer {
            isLoading = false
            // Errors are toasted only when RESUMED, which is stricter than the STARTED check the
            // other observers use.
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                CommonFunctions.showToast(activity, it)
            }
        })
    }

    /**
     * Only showProgress == true shows the progress indicator. Storing searchKey in criteria lets
     * later scroll pages keep the same filter.
     */
    private fun initApiCall(showProgress: Boolean? = false, searchKey: String) {
        page = 0
        criteria["productName"] = searchKey
        if (showProgress == true) viewModel.mProgress.postValue("show")
        viewModel.getSalesList(page, criteria, AppConstants.SalesItems.PRODUCTS.sales_type)
    }

    private fun clearList() {
        // The size is taken before clear() so the removal notice covers every old row; with an
        // empty list it notifies a range of 0.
        val size = dataList.size
        dataList.clear()
        dataAdapter.notifyItemRangeRemoved(0, size)
    }

}
