/*
 * Wraps UserDao with methods that call it using fixed values; only changemoney declares a Spring
 * transaction.
 */
package com.callador.mm.mybatis.service;

import com.callador.mm.mybatis.dao.UserDao;
import com.callador.mm.mybatis.entity.User;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class MbsUserService {

    @Autowired
    private UserDao userDao;

    /**
     * 按名称进行查询
     */
    public User selectUserByName(String name) {
        // The name is passed as the account value.
        return userDao.findUserByName(name);
    }

    public List<User> selectAllUser() {
        return userDao.findAllUser();
    }

    public void insertService() {
        User vo = new User();
        vo.setName("demo01");
        // Only name and age are set; the insert's other placeholders get whatever the object
        // leaves unset.
        vo.setAge(3);
        userDao.insert(vo);
    }

    /**
     * 由两条insert语句组成
     */
    public void insertUserService() {
        userDao.insertUser("SampleUser", 22);
        userDao.insertUser("Daisy", 19);
    }

    /**
     * 删除用户信息
     */
    public void deleteService(String id) {
        userDao.deleteUser(id);
    }

    /**
     * 更改用户信息
     */
    @Transactional
    public void changemoney() {
        // Both updates share one transaction, so a failure in the second rolls back the first.
        userDao.updateUser("SampleUser", 22, 3);
        userDao.updateUser("Daisy", 19, 4);
    }

}
