/*
 * Mutable holder for one scraped guide entry; every field starts empty.
 */
package com.zenvora.youxigongl.entity

//攻略数据实体类
class GonglueEntity {
    var title: String = ""
    var image: String = ""
    var desc: String = ""
    var timeStr: String = ""
    var href: String = ""
}
