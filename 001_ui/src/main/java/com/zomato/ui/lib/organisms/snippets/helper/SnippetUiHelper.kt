/*
 * Binds tag data into a FlexboxLayout as text or image tag views, and sizes images from partial
 * dimension data. addTags drives the flow: it reuses existing children by position, fills each
 * through getTagView, and removes surplus children. It then appends a "+N" overflow tag through
 * createMoreCountTag and can insert thin dividers between the children. The FlexboxLayout is the
 * only state carried between calls, since its children from an earlier binding are recycled in
 * place. provideWidthAndHeight and provideDimensions fill in missing image width or height from an
 * aspect ratio, from the other side, or from the defaults.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.flexbox.FlexboxLayout
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.utils.dpToPX
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getRawDimensionInDp
import com.zomato.ui.atomiclib.utils.getResolvedColorToken
import com.zomato.ui.atomiclib.utils.getTextSizeFromData
import com.zomato.ui.atomiclib.utils.setMargin
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.snippet.commons.R

object SnippetUiHelper {
    const val SLUG_SEPARATOR = "|"

    /**
     * Binds tags into tagsLayout in order, so calling it again on the same layout updates views
     * rather than stacking new ones. viewWidth 2 shows at most two tags and viewWidth 1 at most
     * four, but only when shouldShowMoreCountView is true.
     */
    fun addTags(tagsLayout: FlexboxLayout, tags: List<TagData>, viewWidth: Int,
                layoutId: Int = R.layout.healthy_meal_tag, shouldApplyTopPadding: Boolean = true,
                shouldShowMoreCountView: Boolean = true,
                shouldUseImageTagView: Boolean = false,
                layoutConfigData: LayoutConfigData? = null,
                imageScaleType: ImageView.ScaleType? = null,
                shouldShowDividerBetweenTags: Boolean? = null) {
        val inflater = LayoutInflater.from(tagsLayout.context)
        var boundCount = 0
        for ((index, tag) in tags.withIndex()) {
            // The child at the same index from an earlier binding is handed to getTagView for
            // reuse, and is null when the layout has fewer children.
            val reUsableTagView = tagsLayout.getChildAt(index)
            val tagView = getTagView(
                tag,
                tagsLayout,
                inflater,
                layoutId,
                shouldApplyTopPadding,
                shouldUseImageTagView,
                reUsableTagView,
                layoutConfigData,
                imageScaleType
            )

            tagView.visibility = View.VISIBLE
            boundCount = index + 1

            // Freshly created views are attached, and a child of the wrong class is replaced at its
            // position, because a reused child is already in the layout.
            if (reUsableTagView == null) {
                tagsLayout.addView(tagView)
            } else if (tagView !== reUsableTagView) {
                tagsLayout.removeViewAt(index)
                tagsLayout.addView(tagView, index)
            }

            // Image tags are given mini spacing as their end margin. The pixel values are compared
            // first, so setMargin runs only when the margin would actually change.
            if (shouldUseImageTagView) {
                val marginEnd = (tagView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
                val marginMini = tagView.resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
                if (marginEnd != marginMini) {
                    tagView.setMargin(marginEnd = R.dimen.sushi_spacing_mini)
                }
            }

            // With 5 tags and viewWidth 2, the loop stops after index 1, so two tags are bound and
            // the block below appends "+3".
            if (index == 1 && viewWidth == 2 && shouldShowMoreCountView) break
            // With 6 tags and viewWidth 1, the loop stops after index 3, so four tags are bound
            // and "+2" is appended.
            if (index == 3 && viewWidth == 1 && shouldShowMoreCountView) break
        }

        // Remove views left over from earlier bindings that are not reused for the current tags
        if (tagsLayout.childCount > boundCount) {
            tagsLayout.removeViews(boundCount, tagsLayout.childCount - boundCount)
        }

        // A lone image tag with no text gets padding from layoutConfigData when it is given.
        // Without it, only the top and bottom padding are set to size_3 and the horizontal padding
        // is kept.
        if (shouldUseImageTagView && tags.size == 1 && tags[0].tagText?.text.isNullOrEmpty() && tagsLayout.childCount == 1) {
            tagsLayout.getChildAt(0)?.let { childAt ->
                layoutConfigData?.let { config ->
                    childAt.setPadding(
                        childAt.resources.getDimensionPixelOffset(config.paddingStart),
                        childAt.resources.getDimensionPixelOffset(config.paddingTop),
                        childAt.resources.getDimensionPixelOffset(config.paddingEnd),
                        childAt.resources.getDimensionPixelOffset(config.paddingBottom)
                    )
                } ?: run {
                    childAt.setPadding(
                        childAt.paddingLeft,
                        childAt.resources.getDimensionPixelSize(R.dimen.size_3),
                        childAt.paddingRight,
                        childAt.resources.getDimensionPixelSize(R.dimen.size_3)
                    )
                }
            }
        }

        // The "+N" count equals the tags that were not bound because the loop stopped early, and
        // the tag is added as the last child.
        if (tags.size > 2 && viewWidth == 2 && shouldShowMoreCountView) {
            tagsLayout.addView(createMoreCountTag(tagsLayout, inflater, tags.size - 2, layoutId))
        }

        if (tags.size > 4 && viewWidth == 1 && shouldShowMoreCountView) {
            tagsLayout.addView(createMoreCountTag(tagsLayout, inflater, tags.size - 4, layoutId))
        }

        if (shouldShowDividerBetweenTags == true) {
            // Counts the gaps between the current children.
            val childCount = tagsLayout.childCount - 1

            for (index in 0 until childCount) {
                tagsLayout.context?.let { context ->
                    val divider = View(context).apply {
                        layoutParams = LinearLayout.LayoutParams(context.resources.getDimensionPixelOffset(R.dimen.dimen_one_point_five), context.resources.getDimensionPixelOffset(R.dimen.dimen_18))
                        setBackgroundColor(getResolvedColorToken(context, ColorToken.COLOR_BORDER_MODERATE))
                    }
                    // Each insertion shifts the later children, so the position grows by two. For
                    // children A, B, C the layout becomes A, d, B, C and then A, d, B, d, C.
                    tagsLayout.addView(divider, index * 2 + 1)
                    divider.setMargin(marginEnd = R.dimen.sushi_spacing_micro)
                }
            }
        }
    }

    /**
     * Returns a ZTag filled with the tag's text data, or a ZImageTagView when
     * shouldUseImageTagView is true. The reusable view is used only when it has the matching
     * class, and otherwise a new view is created. The caller must attach a newly created view.
     */
    fun getTagView(tag: TagData, tagsLayout: FlexboxLayout, inflater: LayoutInflater,
                   layoutId: Int = R.layout.healthy_meal_tag,
                   shouldApplyTopPadding: Boolean = true,
                   shouldUseImageTagView: Boolean = false,
                   reUsableTagView: View? = null,
                   layoutConfigData: LayoutConfigData? = null,
                   imageScaleType: ImageView.ScaleType? = null,
                   shouldOverrideTextSizeInDP: Boolean? = null
    ) : View {
        // Converts the TagData into ZTagData, passing a color resource and a theme attribute to
        // ZTagData.create.
        val postProcessedTag = ZTagData.create(tag, R.color.sushi_red_400, R.attr.themeColor400)

        if(!shouldUseImageTagView) {
            // A fresh inflation must produce a ZTag root, because the cast is not a safe cast and
            // throws otherwise.
            val tagView = reUsableTagView as? ZTag ?: inflater.inflate(layoutId, tagsLayout, false) as ZTag

            tagView.setZTagDataWithVisibility(postProcessedTag)

            // When this is true, the text size is set in dp units from the resolved text type,
            // instead of whatever size the layout or data applied. The tag's own text color
            // replaces the current color only when it resolves to a value.
            if (shouldOverrideTextSizeInDP == true) {
                // The tag's font size is used when present, and a fixed fallback value is used
                // otherwise.
                val textSizeData = tag.tagText?.font?.let {
                    getTextSizeFromData(it)
                } ?: 23

                tagView.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    getRawDimensionInDp(tagView.context.resources, ZTextView.resolveZTextType(textSizeData))
                )
                getColorFromData(
                    tagView.context,
                    tag.tagText?.color
                )?.let {
                    tagView.setTextColor(it)
                }
            }


            // findViewById also matches the view itself when it carries this id. The top margin is
            // set in both branches, so a reused view does not keep a margin from its earlier
            // binding.
            tagView.findViewById<ZTag>(R.id.tagView)?.let {
                if (shouldApplyTopPadding) {
                    it.setMargin(marginTop = R.dimen.sushi_spacing_micro)
                } else {
                    it.setMargin(marginTop = R.dimen.dimen_0)
                }
            }

            // Tags with color data whose type is not "white" get padding from layoutConfigData, or
            // micro horizontal and nano vertical padding. All others are reset to zero, which also
            // clears padding left on a reused view.
            if (tag.tagColorData != null && tag.tagColorData?.type != "white") {
                val paddingStart = layoutConfigData?.paddingStart
                    ?: R.dimen.sushi_spacing_micro
                val paddingEnd = layoutConfigData?.paddingEnd ?: R.dimen.sushi_spacing_micro
                val paddingTop = layoutConfigData?.paddingTop ?: R.dimen.sushi_spacing_nano
                val paddingBottom = layoutConfigData?.paddingBottom ?: R.dimen.sushi_spacing_nano
                tagView.setPaddingDimens(paddingStart, paddingTop, paddingEnd, paddingBottom)
            } else {
                tagView.setPadding(0, 0, 0, 0)
            }

            return tagView
        }

        // Image tags always get padding, and their vertical default is pico rather than nano. The
        // second argument tells setImageTagDataWithPadding whether layoutConfigData is absent.
        val tagView = reUsableTagView as? ZImageTagView ?: ZImageTagView(inflater.context)
        tagView.setImageTagDataWithPadding(
            tag,
            layoutConfigData == null,
            imageScaleType
        )

        val paddingStart = layoutConfigData?.paddingStart
            ?: R.dimen.sushi_spacing_micro
        val paddingEnd = layoutConfigData?.paddingEnd ?: R.dimen.sushi_spacing_micro
        val paddingTop = layoutConfigData?.paddingTop ?: R.dimen.sushi_spacing_pico
        val paddingBottom = layoutConfigData?.paddingBottom ?: R.dimen.sushi_spacing_pico
        tagView.setPaddingDimens(paddingStart, paddingTop, paddingEnd, paddingBottom)

        return tagView
    }

    /**
     * Always inflates a new view and never reuses one. It returns null when the layout root is not
     * a ZTag. Only the start and end padding of the inner tag are set, each either zero or micro
     * spacing.
     */
    fun getTagViewWithSize(tag: TagData, tagsLayout: FlexboxLayout, inflater: LayoutInflater,
                           layoutId: Int = R.layout.healthy_meal_tag,
                           shouldApplyTopPadding: Boolean = true,
                           removeStartPadding: Boolean = false,
                           removeEndPadding: Boolean = false
    ) : View? {
        val tagView = inflater.inflate(layoutId, tagsLayout, false) as? ZTag
        tagView?.setTagDataWithSize(tag)
        val tagViewInner = tagView?.findViewById<ZTag>(R.id.tagView)
        if (shouldApplyTopPadding) {
            tagViewInner?.setMargin(marginTop = R.dimen.sushi_spacing_micro)
        } else {
            tagViewInner?.setMargin(marginTop = R.dimen.dimen_0)
        }
        val paddingStart =
            if (removeStartPadding) R.dimen.dimen_0 else R.dimen.sushi_spacing_micro
        val paddingEnd = if (removeEndPadding) R.dimen.dimen_0 else R.dimen.sushi_spacing_micro
        tagViewInner?.setPaddingDimens(paddingStart = paddingStart, paddingEnd = paddingEnd)

        return tagView
    }

    // Builds the "+N" tag that stands for the tags not shown
    fun createMoreCountTag(
        layout: FlexboxLayout,
        inflater: LayoutInflater,
        count: Int,
        tagLayout: Int
    ): View {
        val moreCount = TagData(TextData("+$count"))
        // Goes through getTagView with its default flags, so the count tag is always a text ZTag
        // with top margin applied.
        return getTagView(moreCount, layout, inflater, tagLayout)
    }

    fun setDefaultTagTextSize(tag: TagData?, defaultTextSizeData: TextSizeData = TextSizeData("medium", "100")) {
        if(tag != null) {
            // Fills in the font only when the tag has text and that text has no font, which
            // changes the passed tag in place. Null tags and tags without text are left as they
            // are.
            tag.tagText?.font = tag.tagText?.font ?: defaultTextSizeData
        }
    }

    /**
     * Returns a (width, height) pair, with the image's dp values converted to pixels and the given
     * defaults used as they are.
     */
    fun provideWidthAndHeight(imageData: ImageData?, defaultWidth: Int, defaultHeight: Int) =
        provideDimensions(
            defaultWidth = defaultWidth,
            defaultHeight = defaultHeight,
            currentWidth = imageData?.width,
            currentHeight = imageData?.height,
            aspectRatio = imageData?.aspectRatio
        )

    fun provideDimensions(defaultWidth: Int,
                          defaultHeight: Int,
                          currentWidth: Int?, currentHeight: Int?,
                          aspectRatio: Float?) : Pair<Int, Int> {
        // The given width and height are dp values and are converted to pixels here, while the
        // defaults below are not converted.
        var width = currentWidth?.let { dpToPX(it) }
        var height = currentHeight?.let { dpToPX(it) }

        // The aspect ratio is treated as width divided by height. It is used only when exactly one
        // side is known, so when both sides are known the ratio is ignored.
        if(aspectRatio != null) {
            if(width == null && height != null) {
                // For example, a height of 100 px with a ratio of 1.5 gives a width of 150.
                width = (height * aspectRatio).toInt()
            }
            else if(height == null && width != null) {
                // For example, a width of 300 px with a ratio of 1.5 gives a height of 200.
                height = (width / aspectRatio).toInt()
            }
        } else {
            // Without a ratio, a missing side copies the known side, so the result is square.
            width = width ?: height
            height = height ?: width
        }

        // The final fallback to ensure height and width have some values
        width = width ?: defaultWidth
        height = height ?: defaultHeight

        return Pair(width, height)
    }
}
