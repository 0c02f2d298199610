/*
 * Binds shopping cart entries into rows with a rounded product picture, a selection checkbox, the
 * attribute list, the unit price and an editable quantity. Every quantity change, whether typed or
 * made with the plus and minus buttons, passes through one TextWatcher. That watcher clamps the
 * value, writes num and price back into the item and calls checkClick. Checkbox clicks write
 * isCheck and also call checkClick, so the owner can recompute totals from the shared list.
 */
package com.talvonia.uuquan.module.home.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.getNoMoreThanTwoDigits
import com.talvonia.uuquan.module.home.entity.ShoppingCartBean
import com.talvonia.uuquan.utils.StringUtils
import com.talvonia.uuquan.utils.ToastUtils
import com.talvonia.uuquan.utils.UIHelper
import com.talvonia.uuquan.widget.glide.transformation.GlideCircleBorderTransform

class ShoppingCartAdapter(data: MutableList<ShoppingCartBean.ListBean>,  private val checkClick: () -> Unit) :
    BaseQuickAdapter<ShoppingCartBean.ListBean, BaseViewHolder>(R.layout.item_shopping_cart, data) {

    override fun convert(holder: BaseViewHolder, item: ShoppingCartBean.ListBean) {
        val options = RequestOptions.bitmapTransform(GlideCircleBorderTransform(UIHelper.dip2px(4f), 15))
            .placeholder(R.color.c_e6e6e6)
        Glide.with(context)
            .load(item.goods_pic)
            .apply(options)
            .into(holder.getView(R.id.ivProduct))
        val priceStr =  item.unitPrice
        val maxNum = item.max_num
        val cb_check = holder.getView<CheckBox>(R.id.cb_check)
        // Restored from the item on each bind, because a recycled checkbox still shows the
        // previous row's state.
        cb_check.isChecked = item.isCheck
        cb_check.setOnClickListener {
            // The view has already toggled when this listener runs, so its new state is copied
            // into the item.
            item.isCheck = cb_check.isChecked
            checkClick()
        }
        holder.setText(R.id.tvTitle, item.goods_name)
        // Joins the pairs with two spaces; for example, groups A and B with values x and y give
        // "A：x  B：y". A null attr_list passes null.
        holder.setText(R.id.tv_description,item.attr_list?.joinToString(separator = "  ") { "${it.attr_group_name}：${it.attr_name}" })
        val tvPrice = holder.getView<TextView>(R.id.tvPrice)
        tvPrice.text = StringUtils.convert( priceStr.getNoMoreThanTwoDigits())
        //EditText tilte 后先删掉之前监听 再添加之后的
        val etNum = holder.getView<EditText>(R.id.etNum)
        // The watcher from the last bind is kept in the tag. Without removing it, a recycled
        // EditText would keep updating the previous row's item.
        if (etNum.tag is TextWatcher) {
            val tag = etNum.tag as TextWatcher
            etNum.removeTextChangedListener(tag)
        }
        val titleWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                var input = 0
                // Empty or non-numeric text leaves input at 0.
                try { input = s.toString().toInt() } catch (e: Exception) { }
                //大于最大 赋值为  最大数值
                if (input > maxNum ) {
                    item.num =maxNum
                    etNum.setText(maxNum.toString())
                }else if (maxNum>0 ){
                    // Input of 0 or less, such as a cleared field, stores 1 but leaves the text as
                    // typed. When maxNum is 0 or less, num is left unchanged.
                    item.num = if (input<=0) 1 else input
                }
                etNum.setSelection(etNum.text.toString().length)
                // price holds the line total, unitPrice times num, and is recomputed on every
                // change.
                item.price = item.unitPrice * item.num
                checkClick()
            }
        }
        // The watcher is attached before the setText below, so binding itself runs it once: the
        // stored num is clamped, price is recomputed and checkClick is called.
        etNum.addTextChangedListener(titleWatcher)
        etNum.tag = titleWatcher
        etNum.setText(item.num.toString())
        val ivAdd = holder.getView<ImageView>(R.id.ivAdd)
        val ivSubduction = holder.getView<ImageView>(R.id.ivSubduction)
        // Both buttons only change num and set the text; the watcher then recomputes price and
        // calls checkClick.
        ivSubduction.setOnClickListener {
            if (item.num<=1){
                ToastUtils.showCenter("商品数量不能小于1")
                return@setOnClickListener
            }
            item.num-=1
            etNum.setText(item.num.toString())
        }
        // Stops at maxNum, so when maxNum is 0 or less the add button never raises the count.
        ivAdd.setOnClickListener {
            if (item.num>=maxNum){
                ToastUtils.showCenter("超出购买数量！")
                return@setOnClickListener
            }
            item.num+=1
            etNum.setText(item.num.toString())
        }
    }

}
