package com.zenvora.youxigongl.entity

//角色数据实体类
class JueseEntity {
    //角色名字
    var name: String = ""

    //角色图片
    var image: String = ""

    //角色对应的页面
    var href: String = ""

}
