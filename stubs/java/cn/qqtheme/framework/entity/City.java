// Stand-in for AndroidPicker (cn.qqtheme.framework): a city.
package cn.qqtheme.framework.entity;

public class City extends Area {
}
