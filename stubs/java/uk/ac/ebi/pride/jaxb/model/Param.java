/*
 * Stand-in for the PRIDE JAXB library (uk.ac.ebi.pride.jaxb), which no registry serves: a block of cvParams and userParams.
 */
package uk.ac.ebi.pride.jaxb.model;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * The cvParam and userParam children of one element.
 */
public class Param {

    private final List<CvParam> cvParams = new ArrayList<>();
    private final List<UserParam> userParams = new ArrayList<>();

    public Param(Element element) {
        for (Element cv : Elements.children(element, "cvParam")) {
            cvParams.add(new CvParam(cv.getAttribute("cvLabel"), cv.getAttribute("accession"),
                    cv.getAttribute("name"), cv.getAttribute("value")));
        }
        for (Element user : Elements.children(element, "userParam")) {
            userParams.add(new UserParam(user.getAttribute("name"), user.getAttribute("value")));
        }
    }

    /**
     * A Param for the element, or null when the element is absent.
     */
    public static Param of(Element element) {
        return element == null ? null : new Param(element);
    }

    public List<CvParam> getCvParam() {
        return cvParams;
    }

    public List<UserParam> getUserParam() {
        return userParams;
    }
}
