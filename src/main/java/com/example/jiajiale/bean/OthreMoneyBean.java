/*
 * Holds a flag, a name and an amount kept as text, all set once by the constructor; the class
 * offers no accessor for reading them back.
 */
package com.example.jiajiale.bean;

public class OthreMoneyBean {
    private boolean istrue;
    private String name;
    private String money;

    public OthreMoneyBean(boolean istrue, String name, String money) {
        this.istrue = istrue;
        this.name = name;
        this.money = money;
    }
}
