/*
 * Renders V2ImageTextSnippetType79Data as ZV2ImageTextSnippetType79 views and applies partial
 * updates to them. createViewHolder builds and sizes each view once. rebindView runs the base
 * rebind and then sends each payload object, chosen by its class, to the matching update method on
 * the view. Payload classes from this package and from the atomic library share this one dispatch,
 * so a new payload needs its own branch here or it is silently skipped.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup

import com.zomato.ui.atomiclib.data.stepper.StepperCountChangePayload
import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import com.zomato.ui.atomiclib.utils.UpdateStepperCountWithPricePaylod
import com.zomato.ui.atomiclib.utils.applyParamsForNumberOfItems
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindableVHWithDecorationSpacingHelper
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindableViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindableViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidth
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.ZV2ImageTextSnippetType79
import com.zomato.ui.snippet.commons.R

/**
 * Every view this renderer creates shares the same interaction; viewWidth defaults to 1 and is
 * handed to the base renderer.
 */
class V2ImageTextSnippetType79VR (
    val interaction: ZV2ImageTextSnippetType79.ZV2ImageTextSnippetType79Interaction? = null,
    @ViewWidth viewWidth: Int = 1
) : DataBindableViewRenderer<V2ImageTextSnippetType79Data>(V2ImageTextSnippetType79Data::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataBindableViewHolder<V2ImageTextSnippetType79Data> {
        val view = ZV2ImageTextSnippetType79(context = parent.context, interaction = interaction)
        // Here viewWidth is the base renderer's member, because the constructor parameter is not a
        // property; sizing happens once per created view, not on each bind.
        view.applyParamsForNumberOfItems(
            R.dimen.items_per_screen_image_text_v2_type_79,
            viewWidth
        )
        // Unlike the type 37 renderer, this one returns the decoration-spacing holder subtype.
        return DataBindableVHWithDecorationSpacingHelper(view, view)
    }

    override fun rebindView(
        item: V2ImageTextSnippetType79Data,
        holder: DataBindableViewHolder<V2ImageTextSnippetType79Data>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Payloads are applied in list order, so when two payloads touch the same part of the
        // view, the later one's result stays.
        for (payload in payloads) {
            when (payload) {
                is UpdateRightContainerTitlePayLoad -> {
                    // If the holder is null, holder?.itemView is null, the is-check fails and the
                    // update is skipped; the same guard also skips views of any other type.
                    holder?.itemView.let { if (it is ZV2ImageTextSnippetType79) it.updateRightContainerTitle(payload.title, payload.count) }
                }
                is UpdateStepperCountWithPricePaylod -> {
                    // The price is shown through the same title update, paired with the count.
                    holder?.itemView.let { if (it is ZV2ImageTextSnippetType79) it.updateRightContainerTitle(payload.price, payload.count) }
                }
                is UpdateTitleAndGradientV2Type79Payload -> {
                    holder?.itemView.let { if (it is ZV2ImageTextSnippetType79) it.updateTitleAndGradient(payload.title, payload.gradientData, payload.id) }
                }
                is StartTimerForV2Type79 -> holder?.itemView.let { if (it is ZV2ImageTextSnippetType79) it.playTimer() }
                is SelectSnippetPayload -> {
                    holder?.itemView.let { if (it is ZV2ImageTextSnippetType79) it.updateSnippetSelectedState(payload.isSelected) }
                }
                is UpdateTimerVisibilityPayload -> holder?.itemView.let { if (it is ZV2ImageTextSnippetType79) it.updateTimerVisibility() }
                is UpdateButtonLoaderVisibilityPayload -> holder?.itemView.let { if (it is ZV2ImageTextSnippetType79) it.updateButtonLoaderVisibility(payload.shouldResetLoader) }
                is UpdateRightIconPayload -> holder?.itemView.let { if (it is ZV2ImageTextSnippetType79) it.updateRightIcon(payload.iconData)}
                is StepperCountChangePayload -> holder?.itemView.let { if(it is ZV2ImageTextSnippetType79) it.updateStepperQuantity(payload)}
                is UpdateRightContainerButtonAndSubtitle2TopMargin -> holder?.itemView.let { if (it is ZV2ImageTextSnippetType79) it.updateRightContainerButton(payload.button, payload.margin) }
            }
        }
    }


}
