package com.zomato.ui.atomiclib.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData

// Payload types that ThemedConfigData's deserializer reads for each component_type.
class ImageTypeToken : TypeToken<ImageData>()

class AnimationTypeToken : TypeToken<AnimationData>()

class ColorTypeToken : TypeToken<ColorData>()

class GradientTypeToken : TypeToken<GradientColorData>()
