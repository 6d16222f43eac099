/*
 * The host's list adapter: every view renderer of the library, registered by its model class. Each item goes to the
 * renderer of its class; payloads go on to rebindView, window attach and detach to the renderer.
 */
package com.example.snippethost

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.RadioButtonViewRendererType3
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.RadioButtonViewRendererType5
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZButtonItemVR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZCollapsibleButtonItemVR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.organisms.snippets.icontext.IconTextViewRendererType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type45.ImageTextViewRendererType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextViewRendererType30
import com.zomato.ui.lib.organisms.snippets.radiobutton.type8.RadioSnippetViewRendererType8
import com.zomato.ui.lib.utils.rv.viewrenderer.ChatWindowPaginationLoaderVR
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldCheckboxVR
import com.zomato.ui.lib.utils.rv.viewrenderer.GenericSeparatorVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType27
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type22
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type9
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType3VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType79VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextViewRendererType37
import com.zomato.ui.lib.utils.rv.viewrenderer.ZCheckboxSnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZMultiSelectDropdownCheckboxSnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZSeparatorWithTextVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZSnippetHeaderType4V2ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemVR

/**
 * The suppression covers the cast at the end of the renderer list, which widens each renderer to
 * take any UniversalRvData. That cast is unchecked, so correctness relies on getItemViewType
 * sending each renderer only items whose class equals its modelClass.
 */
@Suppress("UNCHECKED_CAST")
class SnippetAdapter(private val items: List<UniversalRvData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A renderer's index in this list is the view type number that RecyclerView stores for its
     * rows, so holders are matched to renderers by position here. If two renderers shared a
     * modelClass, only the first would ever be picked. Renderers built with HostInteractions
     * report user actions to it.
     */
    private val renderers: List<ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>> = listOf(
        RadioButtonViewRendererType3(HostInteractions),
        RadioButtonViewRendererType5(HostInteractions),
        ZButtonItemVR(),
        ZCollapsibleButtonItemVR(),
        IconTextViewRendererType1(),
        ImageTextViewRendererType45(HostInteractions),
        V3ImageTextViewRendererType30(),
        RadioSnippetViewRendererType8(),
        ChatWindowPaginationLoaderVR(),
        EmptySnippetVR(),
        FormFieldCheckboxVR(HostInteractions),
        GenericSeparatorVR(),
        ImageTextViewRendererType27(HostInteractions),
        ImageTextViewRendererV2Type22(),
        ImageTextViewRendererV2Type9(),
        TextSnippetType3VR(),
        V2ImageTextSnippetType79VR(),
        V2ImageTextViewRendererType37(),
        ZCheckboxSnippetVR(HostInteractions),
        ZMultiSelectDropdownCheckboxSnippetVR(HostInteractions),
        ZSeparatorWithTextVR(),
        ZSnippetHeaderType4V2ViewRenderer(),
        ZTextViewItemVR(),
    ).map { it as ViewRenderer<UniversalRvData, RecyclerView.ViewHolder> }

    override fun getItemCount(): Int = items.size

    /**
     * The view type comes from the item's exact runtime class, compared with equality, so an
     * instance of a subclass of a registered model matches no renderer.
     */
    override fun getItemViewType(position: Int): Int {
        val modelClass = items[position].javaClass
        // The view type is the index of the first matching renderer: an item of the model class of
        // ZButtonItemVR, the third entry, gets type 2. An unregistered class makes error throw
        // IllegalStateException when the row is laid out, instead of leaving a blank row.
        return renderers.indexOfFirst { it.modelClass == modelClass }
            .takeIf { it >= 0 } ?: error("no view renderer for ${modelClass.name}")
    }

    /**
     * The viewType received here is the renderer index from getItemViewType, so the holder is
     * created by the same renderer that will later bind it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        renderers[viewType].createViewHolder(parent).also {
            // a row whose renderer set no layout params takes the list's width
            if (it.itemView.layoutParams == null) {
                // Without this, RecyclerView would give the row the layout manager's default
                // params, and for LinearLayoutManager those wrap the width as well. The height
                // still wraps the row's own content.
                it.itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // holder.itemViewType is the index that created the holder, so binding always uses the
        // renderer that made the view.
        renderers[holder.itemViewType].bindView(items[position], holder)
    }

    /**
     * RecyclerView binds through this overload and passes an empty payload list for a full bind.
     * The list goes to the renderer's rebindView unchanged.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        renderers[holder.itemViewType].rebindView(items[position], holder, payloads)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // Attach and detach are forwarded by the holder's view type, to the same renderer that
        // created and bound the row.
        renderers[holder.itemViewType].onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        renderers[holder.itemViewType].onViewDetachedFromWindow(holder)
    }
}
