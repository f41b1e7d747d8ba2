package com.bratetra.taglib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.opensymphony.xwork2.ActionContext;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

public class FormControlsTest extends TagTestSupport {

	@After
	public void clearActionContext() {
		ActionContext.setContext(null);
	}

	@Test
	public void formAssemblesItsActionUrl() throws Exception {
		FormTag form = new FormTag();
		form.setId("userForm");
		form.setAction("user/save.do");
		run(form, null);
		assertEquals(" <form    id=\"userForm\"  method=\"post\"     action=\"/app/user/save.do?callbackType=closeCurrent&ajax=1\"  "
				+ "   formType=\"query \"     class=\"pagerForm required-validate \"   > \n   </form>  \n", output());
	}

	@Test
	public void formAddsOnlyTheMissingUrlParametersAndCanDropValidation() throws Exception {
		FormTag form = new FormTag();
		form.setAction("list.do?id=3&ajax=0");
		form.setValidate("FALSE");
		run(form, null);
		String html = output();
		assertTrue(html.contains("action=\"/app/list.do?id=3&ajax=0&callbackType=closeCurrent\""));
		assertTrue(html.contains("class=\"pagerForm  \""));

		form.setAction(null);
		run(form, null);
		run(form, null);
		assertTrue(output().endsWith("action=\"/app/\"     formType=\"query \"     class=\"pagerForm  \"  > \n   </form>  \n"));
	}

	private String button(String disabled, String linkurl) throws Exception {
		ButtonTag button = new ButtonTag();
		button.setVal("Delete");
		button.setMenuCode("USER");
		button.setFuncCode("DELETE");
		button.setDisabled(disabled);
		button.setLinkurl(linkurl);
		run(button, null);
		return output();
	}

	@Test
	public void buttonIsEnabledOnlyForARoleWithItsCodes() throws Exception {
		assertTrue(button(null, null).startsWith("  <div class=\"buttonDisabled\"> \n   <div class=\"buttonContent\">\t\n  <button \t  disabled "));
		Map<String, List<String>> role = Collections.singletonMap("USER", Arrays.asList("DELETE"));
		request.getSession().setAttribute("SESSION_USER_ROLE_LIST", list(role));
		assertEquals("  <div class=\"button\">  \n   <div class=\"buttonContent\">\t\n  <button \t  type=\"button\"\t>  Delete </button> </div> \n </div>\n",
				button(null, null));
		assertTrue(button("True", null).contains("<button \t  disabled "));
		assertEquals("  <a class=\"button\"\thref=\"/app/user/delete.do\">\n <span  > Delete  </span> </a>\n", button("true", "user/delete.do"));
	}

	@Test
	public void altMsgCallsTheAlertOfItsType() throws Exception {
		String[] types = {"error", "INFO", "warn", "correct"};
		for (String type : types) {
			AltMsgTag msg = new AltMsgTag();
			msg.setBtype(type);
			msg.setTipinfo(type.equals("warn") ? "it's <late>" : null);
			run(msg, null);
		}
		String html = output();
		assertTrue(html.contains("onclick=\"alertMsg.error('您提交的数据有误，请检查后重新提交！')\" ><span>错误提示</span>"));
		assertTrue(html.contains("onclick=\"alertMsg.info('您提交的数据有误，请检查后重新提交！')\" ><span>信息提示</span>"));
		assertTrue(html.contains("onclick=\"alertMsg.warn('it\\u0027s \\u003clate\\u003e！')\" ><span>警告提示</span>"));
		assertTrue(html.contains("onclick=\"alertMsg.correct('您的数据提交成功！')\" ><span>成功提示</span>"));
	}

	private String label(Locale locale, String key, String separator) throws Exception {
		ActionContext.setContext(new ActionContext(new HashMap<String, Object>()));
		ActionContext.getContext().setLocale(locale);
		LabelTag label = new LabelTag();
		label.setKey(key);
		label.setVal("Phone");
		label.setSeparator(separator);
		run(label, null);
		return output();
	}

	@Test
	public void labelTakesTheBundleTextForTheStrutsLocaleOrFallsBack() throws Exception {
		assertEquals("<label> 用户名:</label>", label(Locale.CHINA, "user.name", null));
		assertEquals("<label> User name</label>", label(Locale.ENGLISH, "user.name", ""));
		assertEquals("<label> Phone:</label>", label(Locale.CHINA, "user.phone", null));
	}

	private String select(String type, String val, String withBlankOption) throws Exception {
		Map<String, String> roles = new LinkedHashMap<String, String>();
		roles.put("Admin", "1");
		roles.put("User", "2");
		roles.put("Guest", "3");
		request.setAttribute("roles", roles);
		SelectTag select = new SelectTag();
		select.setKeyName("roles");
		select.setName("role");
		select.setType(type);
		select.setVal(val);
		select.setWithBlankOption(withBlankOption);
		run(select, null);
		return output();
	}

	@Test
	public void selectWritesTheOptionsOfTheRequestMapWithTheValueSelected() throws Exception {
		assertEquals("<select  name=\"role\" style=\"\">\n    <option value=\"\">---请选择---</option>\n"
				+ "    <option value=\"1\">Admin</option>\n    <option value=\"2\" selected=\"selected\">User</option>\n"
				+ "    <option value=\"3\">Guest</option>\n</select>", select(null, "2", "true"));
		assertTrue(select("select", null, null).contains("<option value=\"1\" selected=\"selected\">Admin</option>"));
		assertEquals(1, select(null, null, "false").split("selected=").length - 1);
	}

	@Test
	public void radioAndCheckboxFormsCheckEveryListedValue() throws Exception {
		String radio = select("radio", null, null);
		assertTrue(radio.contains("<input type=\"radio\" name=\"role\" value=\"1\"checked=\"checked\" />Admin"));
		assertTrue(radio.contains("<input type=\"radio\" name=\"role\" value=\"2\" />User"));
		request.setAttribute("sizes", Collections.singletonMap("Large", "L"));
		SelectTag select = new SelectTag();
		select.setName("size");
		for (String type : Arrays.asList("radio", "select")) {
			select.setType(type);
			select.setKeyName("roles");
			run(select, null);
			select.setKeyName("sizes");
			run(select, null);
		}
		String html = output();
		assertTrue(html.contains("value=\"L\"checked=\"checked\" />Large"));
		assertTrue(html.contains("<option value=\"L\" selected=\"selected\">Large</option>"));
		String checkbox = select("checkbox", "1,3", null);
		assertTrue(checkbox.contains("value=\"1\"checked=\"checked\" />Admin"));
		assertTrue(checkbox.contains("value=\"2\" />User"));
		assertTrue(checkbox.contains("value=\"3\"checked=\"checked\" />Guest"));
	}
}
