package com.zenvora.youxigongl.entity

import java.io.Serializable

//语音数据实体类
class YueyuEntity(  //中文
    var yue: String = "",  //外文
    var guo: String = "",  //声音文件地址
    var mp3: String = "",  //拼音
    var pinyin: String = "",  //国家国旗id
    var bgId: Int = 0
) : Serializable
