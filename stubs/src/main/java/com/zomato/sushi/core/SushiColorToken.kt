// Stand-in for the design system's SushiColorToken: the common type of colour tokens. The project's tokens
// (BaseColorToken, ColorToken) declare their own members, so it declares none.
package com.zomato.sushi.core

interface SushiColorToken
