package camera.check.onine.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One article: title, summary, date and the name of the text file in assets holding its body.
 */
public class ArticleModel {

    private final String title;
    private final String desc;
    private final String time;
    private final String file;

    public ArticleModel(String title, String desc, String time, String file) {
        this.title = title;
        this.desc = desc;
        this.time = time;
        this.file = file;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getTime() {
        return time;
    }

    public String getFile() {
        return file;
    }

    /**
     * Articles for the vertical list, bodies in article1.txt to article5.txt.
     */
    public static List<ArticleModel> getData() {
        List<ArticleModel> list = new ArrayList<>();
        list.add(new ArticleModel("入住酒店后先做哪几件事", "进门先别急着休息，几分钟的检查让住宿更安心", "2021-06-01", "article1.txt"));
        list.add(new ArticleModel("用手机摄像头发现红外灯", "很多隐藏摄像头带红外补光，关灯后用手机一照便知", "2021-06-05", "article2.txt"));
        list.add(new ArticleModel("这些地方最容易藏摄像头", "插座、烟感、电视机顶盒、挂钩，重点位置逐一排查", "2021-06-12", "article3.txt"));
        list.add(new ArticleModel("用WiFi列表排查可疑设备", "连上酒店网络，看看有没有陌生的摄像设备在线", "2021-06-20", "article4.txt"));
        list.add(new ArticleModel("发现可疑设备后怎么办", "保留证据、要求换房、及时报警，保护自己的权益", "2021-06-28", "article5.txt"));
        return list;
    }

    /**
     * Articles for the horizontal "hot" row, bodies in article6.txt to article8.txt.
     */
    public static List<ArticleModel> getData2() {
        List<ArticleModel> list = new ArrayList<>();
        list.add(new ArticleModel("换房时要注意什么", "换房不是换个门牌号，新房间同样要检查", "2021-07-02", "article6.txt"));
        list.add(new ArticleModel("镜子是不是单面镜", "手指贴镜测试，分辨普通镜子与单向透视镜", "2021-07-08", "article7.txt"));
        list.add(new ArticleModel("出门在外的防偷拍习惯", "养成几个小习惯，出差旅行都更放心", "2021-07-15", "article8.txt"));
        return list;
    }
}
