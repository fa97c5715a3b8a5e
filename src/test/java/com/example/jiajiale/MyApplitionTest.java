/*
 * Checks the city that MyApplition keeps in its static citydata when nothing has been stored,
 * reading it right after the application is created.
 */
package com.example.jiajiale;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyApplitionTest {

    @Test
    public void startsWithTheDefaultCityWhenNoneIsStored() {
        // Ensures the application exists before the static field is read.
        RuntimeEnvironment.getApplication();
        assertEquals("西安市", MyApplition.citydata.getCityname());
        assertEquals(501, MyApplition.citydata.getCityid());
    }
}
