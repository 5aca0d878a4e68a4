/*
 * Holds a video's title and address, both defaulting to empty strings.
 */
package com.zenvora.youxigongl.entity

class VideoInfo(
    var title: String = "",
    var url: String = ""
) {
}
