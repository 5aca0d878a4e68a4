package com.zenvora.youxigongl.entity

//拼音数据实体类
class FayinEntity(  //拼音
        var pinyin: String,  //例子
        var lizi: String,  //声音文件地址
        var mp3: String = ""
)
