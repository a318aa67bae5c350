/*
 * MyBatis mapper for the user table; #{...} placeholders become bound parameters, taken from
 * @Param names or from properties of the User argument.
 */
package com.callador.mm.mybatis.dao;

import com.callador.mm.mybatis.entity.User;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface UserDao {

    @Select("SELECT count(*) FROM user")
    int count();

    @Insert("INSERT INTO user(user_no_prefix,uuid,account,addr,age,email,grades,groups,name,note,phone,code_enc,add_user_no) VALUES(#{userNoPrefix},#{uuid},#{account}, #{addr}, #{age}, #{email}, #{grades}, #{groups}, #{name}, #{note}, #{phone}, #{codeEnc} , #{addUserNo})")
    void insert(User vo);

    /**
     * Sets user_no on the row whose uuid matches, so the row must already exist with that uuid; no
     * match changes nothing.
     */
    @Update("UPDATE user SET user_no = #{userNo} WHERE uuid = #{uuid}")
    void updateUserNoByUuid(User u);

    @Select("SELECT * FROM user WHERE uuid = #{uuid}")
    User findByUuid(@Param("uuid") String uuid);

    /**
     * Both account and code_enc must match exactly; returns null when no row does.
     */
    @Select("SELECT * FROM user WHERE account = #{account} and code_enc = #{codeEnc}")
    User findByAccountcodeEnc(@Param("account") String account, @Param("codeEnc") String codeEnc);

    /**
     * Every user with this account (accounts are not unique).
     */
    @Select("SELECT * FROM user WHERE account = #{account}")
    List<User> findByAccount(@Param("account") String account);

    /**
     * Same query as findByAccount but typed to one User, so MyBatis expects at most one matching
     * row and raises an error when several match.
     */
    @Select("SELECT * FROM user WHERE account = #{account}")
    User findUserByName(@Param("account") String account);

    @Select("SELECT * FROM user")
    List<User> findAllUser();

    @Insert("INSERT INTO user(account, age) VALUES(#{account}, #{age})")
    void insertUser(@Param("account") String account, @Param("age") Integer age);

    /**
     * Rewrites account and age of the row with this id; an unknown id updates nothing and nothing
     * is reported.
     */
    @Update("UPDATE  user SET account = #{account},age = #{age} WHERE id = #{id}")
    void updateUser(@Param("account") String account, @Param("age") Integer age, @Param("id") int id);

    @Delete("DELETE from user WHERE id = #{id}")
    void deleteUser(@Param("id") String id);
}
