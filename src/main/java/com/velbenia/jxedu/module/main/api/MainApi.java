/*
 * Declares the app's form-posting calls to the server's exam, course, certificate and profile
 * endpoints as a Retrofit service interface. Each of the twenty methods is a form-encoded POST
 * that always sends accessToken and token. Each returns an RxJava Observable of BaseBean or of an
 * ExDataBean or ExListBean wrapping a bean from this module. The exam calls share a record id:
 * saveExamRecord returns an ExamDetilBean carrying erecordId, and saveQastoreRestult and
 * submitExam send a field of that same name. Nothing is sent until the returned Observable is
 * subscribed.
 */
package com.velbenia.jxedu.module.main.api;

import com.velbenia.jxedu.common.bean.BaseBean;
import com.velbenia.jxedu.common.bean.ExDataBean;
import com.velbenia.jxedu.common.bean.ExListBean;
import com.velbenia.jxedu.module.main.bean.CertBean;
import com.velbenia.jxedu.module.main.bean.CertDetilBean;
import com.velbenia.jxedu.module.main.bean.CourseInfoBean;
import com.velbenia.jxedu.module.main.bean.ExamBean;
import com.velbenia.jxedu.module.main.bean.ExamDetilBean;
import com.velbenia.jxedu.module.main.bean.ExamScoreBean;
import com.velbenia.jxedu.module.main.bean.GradeSourseBean;
import com.velbenia.jxedu.module.main.bean.GroupBean;
import com.velbenia.jxedu.module.main.bean.MainBean;
import com.velbenia.jxedu.module.main.bean.OrgBean;
import com.velbenia.jxedu.module.main.bean.PersonalHeadBean;
import com.velbenia.jxedu.module.main.bean.ScoreBean;
import com.velbenia.jxedu.module.main.bean.UserBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface MainApi {



    /**
     * 考试列表
     *
     * @param accessToken
     * @param orgId
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("eduExam/appExamList.do")
    Observable<ExListBean<ExamBean>> appExamList(@Field("accessToken") String accessToken,
                                                 @Field("orgId") String orgId,
                                                 @Field("token") String token
    );


    /**
     * 学习小组、科目

     * @param accessToken
     * @param orgId
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("eduExam/getMyJoinGroup.do")
    Observable<ExListBean<GroupBean>> getMyJoinGroup(@Field("accessToken") String accessToken,
                                                                     @Field("orgId") String orgId,
                                                                     @Field("token") String token
    );




    /**
     * 我的培训任务

     * @param accessToken
     * @param orgId
     * @param gradeId 年级ID
     * @return
     */
    @FormUrlEncoded
    @POST("eduExam/getGradeCourseList.do")
    Observable<ExDataBean<GradeSourseBean>> getGradeCourseList(@Field("accessToken") String accessToken,
                                                               @Field("orgId") String orgId,
                                                               @Field("gradeId") String gradeId,
                                                               @Field("level") String level,
                                                               @Field("token") String token
    );

    /**
     * 培训记录

     * @param accessToken
     * @param orgId
     * @param groupId
     * @return
     */
    @FormUrlEncoded
    @POST("eduExam/personalStudyRecored.do")
    Observable<ExDataBean<MainBean>> personalStudyRecored(@Field("accessToken") String accessToken,
                                                          @Field("orgId") String orgId,
                                                          @Field("groupId") String groupId,
                                                          @Field("token") String token
    );

    /**
     * 课程开始学习时，保存
     * (post)
     *
     * @param accessToken
     * @param crefId
     * @param studySecond
     * @param crecordId
     * @param finished
     * @param studyHeight
     * @param totalHeight
     * @param bookMark
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("eduExam/studyCourse.do")
    Observable<BaseBean> studyCourse(@Field("accessToken") String accessToken,
                                     @Field("crefId") String crefId,
                                     @Field("studySecond") String studySecond,
                                     @Field("crecordId") String crecordId,
                                     @Field("finished") String finished,
                                     @Field("studyHeight") String studyHeight,
                                     @Field("totalHeight") String totalHeight,
                                     @Field("bookMark") String bookMark,
                                     @Field("token") String token);


    /**
     *
     * 考试结果

     * @param accessToken
     * @param orgId
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("eduExam/getExamScore.do")
    Observable<ExListBean<ExamScoreBean>> getExamScore(@Field("accessToken") String accessToken,
                                                       @Field("orgId") String orgId,
                                                       @Field("token") String token
    );


    /**
     * 我的证书
     *
     * @param accessToken
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("eduExam/getCertList.do")
    Observable<ExListBean<CertBean>> getCertList(@Field("accessToken") String accessToken,
                                                           @Field("token") String token
    );


    /**
     * 证书详情
     *
     * @param accessToken
     * @param certId
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("eduExam/certDetail.do")
    Observable<ExDataBean<CertDetilBean>> certDetail(@Field("accessToken") String accessToken,
                                                     @Field("certId") String certId,
                                                     @Field("token") String token
    );

    /**
     * 保存证书
     *
     * @param accessToken
     * @param certName
     * @param certNo
     * @param certPicJson    [{"certPic":"qewrrwqerwqerwqerqwerwqe"}]
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("eduExam/saveCert.do")
    Observable<BaseBean> saveCert(@Field("accessToken") String accessToken,
                                  @Field("certName") String certName,
                                  @Field("certNo") String certNo,
                                  @Field("certPicJson") String certPicJson,
                                  @Field("token") String token
    );


    /**
     * 更新证书信息
     *
     * @param accessToken
     * @param certId
     * @param certName
     * @param certNo
     * @param certPicJson
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("eduExam/updateCert.do")
    Observable<BaseBean> updateCert(@Field("accessToken") String accessToken,
                                    @Field("certId") String certId,
                                    @Field("certName") String certName,
                                    @Field("certNo") String certNo,
                                    @Field("certPicJson") String certPicJson,
                                    @Field("token") String token
    );


    /**
     * 删除证书
     *
     * @param accessToken
     * @param certId
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("eduExam/deleteCert.do")
    Observable<BaseBean> deleteCert(@Field("accessToken") String accessToken,
                                    @Field("certId") String certId,
                                    @Field("token") String token
    );


    /**
     * 个人信息
     *
     * @param accessToken
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("eduExam/getPersonData.do")
    Observable<ExDataBean<UserBean>> getPersonData(@Field("accessToken") String accessToken,
                                                   @Field("token") String token
    );


    /**
     * 机构列表
     *
     * @param accessToken
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("eduExam/getWorkerOrgList.do")
    Observable<ExListBean<OrgBean>> getOrgList(@Field("accessToken") String accessToken,
                                               @Field("token") String token
    );


    /**
     * 修改个人信息
     *
     * @param accessToken
     * @param name
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("eduExam/editPersonData.do")
    Observable<BaseBean> setName(@Field("accessToken") String accessToken,
                                 @Field("name") String name,
                                 @Field("token") String token
    );


    /**
     * 证件信息
     *
     * @param accessToken
     * @param idCard
     * @param address
     * @param currentAddress
     * @param emergencyContact
     * @param emergencyPhone
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("eduExam/editPersonData.do")
    Observable<BaseBean> setPData(@Field("accessToken") String accessToken,
                                  @Field("idCard") String idCard,
                                  @Field("address") String address,
                                  @Field("currentAddress") String currentAddress,
                                  @Field("emergencyContact") String emergencyContact,
                                  @Field("emergencyPhone") String emergencyPhone,
                                  @Field("token") String token
    );


    /**
     * 课程信息
     *
     * @param courseId
     * @param courseType
     * @param accessToken
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("eduExam/getCourseInfo.do")
    Observable<ExDataBean<CourseInfoBean>> getCourseInfo(@Field("courseId") String courseId,
                                                         @Field("courseType") String courseType,
                                                         @Field("accessToken") String accessToken,
                                                         @Field("token") String token
    );

    /**
     * 个人头像接口
     *
     * @return
     */
    @FormUrlEncoded
    @POST("uploadUserLogo.do")
    Observable<ExListBean<PersonalHeadBean>> uploadUserLogo(@Field("fileUrl") String fileUrl,
                                                            @Field("accessToken") String accessToken,
                                                            @Field("token") String token
                                                             );


    /**
     * 考试记录id
     *
     * @param accessToken
     * @param actId
     * @param examId
     * @param erecordId
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("eduExam/saveExamRecord.do")
    Observable<ExDataBean<ExamDetilBean>> saveExamRecord(@Field("accessToken") String accessToken,
                                                         @Field("actId") String actId,
                                                         @Field("examId") String examId,
                                                         @Field("erecordId") String erecordId,
                                                         @Field("token") String token
    );




    /**
     * 保存答题对错
     * @param accessToken
     * @param erecordId
     * @param qstoreId
     * @param optId
     * @param point
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("eduExam/saveQastoreRestult.do")
    Observable<BaseBean> saveQastoreRestult(@Field("accessToken") String accessToken,
                                                   @Field("erecordId") String erecordId,
                                                   @Field("eqId") String qstoreId,
                                                   @Field("optId") String optId,
                                                   @Field("point") String point,
                                                   @Field("token") String token
    );

    /**
     * 提交考试题目信息
     *
     * @param accessToken
     * @param erecordId
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("eduExam/submitExam.do")
    Observable<ExDataBean<ScoreBean>> submitExam(@Field("accessToken") String accessToken,
                                                         @Field("erecordId") String erecordId,
                                                        @Field("token") String token
    );










}
